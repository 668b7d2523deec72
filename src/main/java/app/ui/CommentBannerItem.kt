/*
 * Describes a banner row: its text, an icon defaulting to 20×20, icon and background resources and
 * a click listener.
 */
package app.ui

import android.view.View

import com.ss.android.ugc.tiktok.lite.R

/**
 * Data mode for banner comment list item.
 */
class CommentBannerItem(
    val text: TextContent,
    val iconWidth: Int = 20,
    val iconHeight: Int = 20,
    val iconRes: Int,
    val backgroundRes: Int = R.attr.a0r,
    val clickListener: View.OnClickListener
) : DiffItem2 {

    companion object {
        const val DEFAULT_STYLE = 0
    }

    /**
     * equals is not overridden, so only the same instance matches.
     */
    override fun areItemTheSame(item: DiffItem2) = item == this
    override fun areContentsTheSame(item: DiffItem2) = item == this
    override fun getChangePayload(item: DiffItem2): Any? = null
}
