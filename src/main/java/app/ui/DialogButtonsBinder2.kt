/*
 * Turns a dialog's action list into buttons on a DialogBuilder6 and gives each button a
 * ButtonActionHandler3 that holds all five callbacks. It then marks the builder as shown.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.osp.repo.model.DialogContent
import com.ss.android.ugc.tiktok.lite.R

class DialogButtonsBinder2(
    val dialogContent: DialogContent,
    val onCloseClick: () -> Unit,
    val onCloseAndRefresh: () -> Unit,
    val onRefresh: () -> Unit,
    val onRedirect: (String?) -> Unit,
    val onResubmit: () -> Unit
) : (DialogBuilder6) -> Unit {

    override fun invoke(builder: DialogBuilder6) {
        val buttons = dialogContent.actionList
        if (buttons != null) {
            buttons.forEach { action ->
                val text = action.text ?: ""
                val style = action.style ?: 0
                val clickHandler = ButtonActionHandler3(
                    action = action,
                    onCloseClick = onCloseClick,
                    onCloseAndRefresh = onCloseAndRefresh,
                    onRefresh = onRefresh,
                    onRedirect = onRedirect,
                    onResubmit = onResubmit
                )

                // Styles 0 and 2 pass through unchanged, and any other value, for example 5,
                // becomes style 1. A missing style has already become 0 above.
                when (style) {
                    0 -> builder.addButton(0, text, clickHandler)
                    2 -> builder.addButton(2, text, clickHandler)
                    else -> builder.addButton(1, text, clickHandler)
                }
            }
        } else {
            // With no action list, a single style-0 button is added with a fixed string resource
            // and a null click handler.
            builder.addButton(
                0,
                ResourceHelper4.getStringRes(R.string.a78),
                null
            )
        }
        // This is set on both branches, including an empty action list, which adds no buttons at
        // all.
        builder.shown = true
    }
}
