/*
 * Handles a dialog button click for one of two cases chosen by kind, using target, payload and the
 * enabled flag given at construction. Kind 0 switches a multi-guest widget's state through its
 * data channel. Kind 1 either ends a viewer-wishes request or runs the payload callback directly.
 * Both cases dismiss the dialog at the end, and any other kind does nothing.
 */
package Y

import app.ui.BooleanSetting2
import app.ui.ConnectionReporter
import app.ui.DialogAction4
import app.ui.MultiGuestQuickCallViewHolder
import app.ui.ViewerWishesReporter
import com.bytedance.android.live.design.app.LiveDialog
import com.bytedance.android.live.gift.ResetSilentTimerEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.MultiGuestV3GuestWidget
import com.bytedance.android.livesdk.gift.viewerwishes.datachannel.ViewerWishesRequestEndChannel
import com.bytedance.android.livesdk.watch.OrientationChangeEvent
import com.bytedance.android.livesdkapi.depend.model.live.Room
import kotlin.jvm.internal.AwS540S0100000_13

/**
 * payload holds a Room for kind 0 and a callback for kind 1, and enabled means something different
 * in each case.
 */
class SwitchDialogListener(
    @JvmField var target: Any?,
    @JvmField var payload: Any?,
    @JvmField var enabled: Boolean,
    @JvmField val kind: Int
) : DialogAction4 {
    override fun onClick(dialog: LiveDialog) {
        when (kind) {
            0 -> {
                val widget = target as MultiGuestV3GuestWidget
                val dataChannel = widget.dataChannel
                // Without a data channel the report, the stored flag and both events are skipped,
                // but the dialog is still dismissed.
                if (dataChannel != null) {
                    val room = payload as Room
                    val muted = enabled
                    ConnectionReporter.report(room, "switch")
                    // The enabled flag is stored under BooleanSetting2 before the orientation and
                    // silent-timer events are posted, so listeners that read it on those events
                    // see the new value.
                    dataChannel.putData(BooleanSetting2::class.java, muted)
                    dataChannel.postEvent(OrientationChangeEvent::class.java)
                    dataChannel.postEvent(ResetSilentTimerEvent::class.java)
                }
                dialog.dismiss()
            }
            1 -> {
                // When enabled, the payload callback goes to the request-end dispatch and runs
                // only if that dispatch happens, which needs a data channel; otherwise it runs at
                // once.
                if (enabled) {
                    ViewerWishesReporter.reportCohostMgPopup("click", "exit_vw_to_multiguest_find_guests", "confirm")
                    (target as MultiGuestQuickCallViewHolder).dataChannel?.dispatchWith(ViewerWishesRequestEndChannel::class.java, AwS540S0100000_13(payload as () -> Unit, 915))
                } else {
                    (payload as () -> Unit).invoke()
                }
                dialog.dismiss()
            }
        }
    }
}
