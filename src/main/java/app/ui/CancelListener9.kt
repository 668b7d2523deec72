/*
 * Handles a dialog cancel by picking a handler from caseIndex. Cases 0 and 1 report "cancel" for
 * the ExchangeSource held in two, through two different trackers. Case 2 notifies a drawer's push
 * listener and posts a popup-close event. Any other index does nothing.
 */
package app.ui

import android.content.DialogInterface
import com.bytedance.tux.sheet.intro.TuxPanel

// One cancel listener shared by several dialogs; caseIndex selects the handler.
public class CancelListener9 : DialogInterface.OnCancelListener {

    @JvmField
    public val caseIndex: Int
    @JvmField
    public var one: Any?
    @JvmField
    public var two: Any?

    public constructor(one: Any?, two: Any?, caseIndex: Int) {
        // caseIndex is fixed at construction, but one and two stay mutable public fields. Each
        // must hold the type its case casts to when onCancel runs, or the cast throws.
        this.caseIndex = caseIndex
        this.one = one
        this.two = two
    }

    public override fun onCancel(dialog: DialogInterface) {
        when (caseIndex) {
            0 -> {
                val it = two as ExchangeSource
                SheetCancelTracker.trackCancel(it, "cancel")
            }
            1 -> {
                val it = two as ExchangeSource
                PanelCancelTracker.trackCancel(it, "cancel")
            }
            2 -> {
                val `this$0` = one as DrawerMenuDelegate
                val pushListener = `this$0`.pushListener
                if (pushListener != null) {
                    pushListener.onPush(DrawerCancelState)
                }
                // The panel is read from the box at cancel time. entranceMode is "cancel" only
                // when the panel's LLJILJIL equals CancelDismissReason; a null panel or any other
                // value gives an empty string.
                val panel = (two as ValueBox<*>).element as TuxPanel?
                val entranceMode = if (panel?.LLJILJIL == CancelDismissReason) "cancel" else ""
                PopupTrackingEvents.post_popup_close(
                    `this$0`.enterParams.getEnterFrom(),
                    `this$0`.enterParams.getSubSceneId(),
                    `this$0`.enterParams.getTrigger(),
                    entranceMode,
                    null
                )
            }
        }
    }
}
