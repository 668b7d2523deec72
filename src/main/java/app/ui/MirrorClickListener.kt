/*
 * Handles taps on the mirror icon. It reads the helper's current status, shows a toast and flips
 * the status locally right away. When requests are enabled, it then sends the same new value
 * through the multi-guest manager, and if the callback result is not Ok it restores the status
 * captured before the tap.
 */
package app.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.getCurrentRoom
import com.ss.android.ugc.tiktok.lite.R

class MirrorClickListener(
    val mirrorHelper: MultiGuestMirrorHelper,
    videoSwitchOn: MutableLiveData<Boolean>,
    isUseBackCamera: MutableLiveData<Boolean>,
    val requestEnabled: Boolean,
    val owner: LifecycleOwner,
    val tag: String
) : View.OnClickListener {
    /**
     * Exposes the mutable constructor arguments as read-only LiveData.
     */
    val videoSwitchOn: LiveData<Boolean> = videoSwitchOn
    val isUseBackCamera: LiveData<Boolean> = isUseBackCamera

    override fun onClick(iconView: View) {
        // If the status or the current room is unknown, the tap does nothing, with no toast and no
        // change.
        val mirrorStatus = mirrorHelper.getMirrorStatus() ?: return
        val room = getCurrentRoom() ?: return
        if (mirrorStatus == 2) {
            ToastUtils.show(R.string.ufq)
        } else {
            ToastUtils.show(R.string.ufp)
        }
        // Status 0 or 1 becomes 2, and 2 or any other value becomes 1. For example, 2 becomes 1
        // and 0 becomes 2.
        mirrorHelper.updateMirrorStatus(
            videoSwitchOn.value,
            "ivMirror_Click",
            isUseBackCamera.value,
            if (mirrorStatus == 0 || mirrorStatus == 1) 2 else 1
        )
        if (!requestEnabled) {
            return
        }
        MultiGuestManagerProvider.get().updateGuestCameraMirror(
            room,
            if (mirrorStatus == 0 || mirrorStatus == 1) 2 else 1,
            owner,
            tag
        ) { _, result ->
            if (result is Err || result !is Ok) {
                // Rolls back to the pre-tap status, so the icon and the capture mirror return to
                // their previous state.
                mirrorHelper.updateMirrorStatus(
                    videoSwitchOn.value,
                    "updateMirrorStatusFailed",
                    isUseBackCamera.value,
                    mirrorStatus
                )
            }
        }
    }
}
