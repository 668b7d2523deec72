/*
 * Holds the promoted tag's view state; by default both tag views are GONE, with no colors or text.
 */
package app.ui

import android.view.View

data class PromotedTagState(
    public val promotedTagVisibility: Int = View.GONE,
    public val transPromotedTagView: Int = View.GONE,
    public val bgColor: Int? = null,
    public val textColor: Int? = null,
    public val text: String? = null,
    public val useTransparent: Boolean = false
) : ViewState
