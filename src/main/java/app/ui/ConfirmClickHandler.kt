/*
 * Click callback for the confirm action that FansHighlightPanel.showPanel adds. It runs the
 * caller's optional confirm action first, then reports a click event whose source depends on
 * whether the panel was opened from the setting page.
 */
package app.ui

import app.ui.FansHighlightPanel.Companion.FANS_HIGHLIGHT_ACTION_TYPE_CLICK
import app.ui.FansHighlightPanel.Companion.FANS_HIGHLIGHT_CLICK_TYPE_CONFIRM
import app.ui.FansHighlightPanel.Companion.FANS_HIGHLIGHT_ENTER_FROM_HIGHLIGHT
import app.ui.FansHighlightPanel.Companion.FANS_HIGHLIGHT_ENTER_FROM_SETTING

class ConfirmClickHandler(
    private val onConfirm: (() -> Unit)?,
    private val panel: FansHighlightPanel,
    private val fromSettingPage: Boolean
) : (Any?, Any?) -> Unit {
    override fun invoke(a: Any?, b: Any?) {
        onConfirm?.invoke()

        // Both invoke arguments are ignored, so the source comes from fromSettingPage alone.
        val enterFrom = if (fromSettingPage) FANS_HIGHLIGHT_ENTER_FROM_SETTING
                            else FANS_HIGHLIGHT_ENTER_FROM_HIGHLIGHT
        panel.reportHighlightPopup(
            enterFrom,
            FANS_HIGHLIGHT_ACTION_TYPE_CLICK,
            FANS_HIGHLIGHT_CLICK_TYPE_CONFIRM
        )
    }
}
