/*
 * A clickable text span that passes one color as both of TouchableSpan's color arguments and
 * forwards each click to the given lambda.
 */
package app.ui

import android.view.View

class InboxBannerClickSpan(
    textColor: Int,
    private val onClickAction: (View) -> Unit
) : TouchableSpan(
    textColor,
    textColor
) {
    override fun onClick(widget: View) {
        onClickAction.invoke(widget)
    }
}
