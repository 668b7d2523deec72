/*
 * Holds one banner button's label, two optional view callbacks and a mutable text width that
 * defaults to wrap-content.
 */
package app.ui

import android.view.View
import android.view.ViewGroup

data class BannerButtonInfo(
    val text: CharSequence,
    val onViewCustomAction: ((View) -> Unit)?,
    val onActionClick: ((View) -> Unit)?,
    var textWidth: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
)
