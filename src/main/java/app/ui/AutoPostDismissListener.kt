/*
 * Maps how the auto-post guide panel was dismissed to a tracked popup click, reading the panel
 * through the shared box.
 */
package app.ui

import android.content.DialogInterface
import com.bytedance.tux.sheet.intro.TuxPanel

class AutoPostDismissListener(
    private val source: String,
    private val panelRef: ValueBox<TuxPanel>,
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        Logger26.info("AutoPostLivingUtils", "tuxPanel dismiss, reason: " + panelRef.element?.dismissReason)
        // Cancel wins over a blank-area dismiss; any other dismissal gives an empty action, which
        // is not tracked.
        val action = when {
            panelRef.element?.dismissReason == DismissReason.CANCEL -> "cancel"
            panelRef.element?.dismissState == PanelDismissState.BLANK -> "blank"
            else -> ""
        }
        if (action.isNotEmpty()) {
            AutoPostLivingUtils.trackPopup(source, action, "click")
        }
    }
}
