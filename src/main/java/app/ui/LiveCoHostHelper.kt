/*
 * Lets a co-host or multi-guest invite go ahead only when interaction is unlocked, and otherwise
 * shows an unlock guide dialog; it also turns string maps into Bundles. showCoHostInvite looks up
 * the top activity's data channel, asks IInteractService about the mode, and picks the classic or
 * V2 dialog from the room's cppVersion.
 */
package app.ui

import android.os.Bundle
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.livesdk.broadcast.preview.widget.levelup.CppUnlockGuideDialogV2
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdkapi.host.IHostAction
import com.ss.android.ugc.tiktok.lite.R

object LiveCoHostHelper {

    @JvmStatic
    fun showCoHostInvite(mode: Int): Boolean {
        val provider =
            ServiceManager.getService(IHostAction::class.java).topFragmentActivity.findProvider()
        val channel = provider?.provideDataChannel()
        val interactService = ServiceManager.getService(IInteractService::class.java)
        // Only the unlocked case returns true; every other path returns false, whether or not a
        // dialog appeared.
        if (interactService.isInteractUnlocked(channel, mode)) return true
        // With no channel or no FragmentManagerState2 there is nowhere to show a dialog, so the
        // invite is refused silently.
        val manager = channel?.get(FragmentManagerState2::class.java) ?: return false
        val room = channel.get(RoomChannel::class.java)
        // Mode 1 picks the cohost string and type; any other value, such as 2, picks multi_guest.
        val title =
            if (mode == 1) getStringResource(R.string.os9)
            else getStringResource(R.string.osd)
        val type = if (mode == 1) "cohost" else "multi_guest"
        val showUpdateButton: Boolean? = false
        // A null room, or any cppVersion other than 2, falls back to the classic dialog.
        if (room?.cppVersion != 2) {
            createCppUnlockGuideDialog(title, { onCppUnlockGuideClick(type) }, showUpdateButton, null).show(manager, "")
        } else {
            CppUnlockGuideDialogV2().also {
                if (title != null) it.title = title
                it.type = type
                if (showUpdateButton != null) it.flag = showUpdateButton
                it.onConfirm = { onCppUnlockGuideV2Click(type) }
                it.onDismiss = null
            }.show(manager, "")
        }
        return false
    }

    @JvmStatic
    fun Map<String, String>.toBundle(): Bundle {
        val bundle = Bundle()
        // Each entry is stored through putToBundle into one fresh Bundle, and an empty map gives
        // an empty Bundle.
        for ((k, v) in entries) {
            putToBundle(k, v, bundle)
        }
        return bundle
    }
}
