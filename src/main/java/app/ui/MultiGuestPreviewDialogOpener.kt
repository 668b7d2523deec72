/*
 * Opens the multi-guest preview live setting dialog only when the data channel reports false for
 * PreviewLiveResumeRoomChannel. Otherwise it shows a toast.
 */
package app.ui

import androidx.fragment.app.FragmentManager

import com.bytedance.android.live.broadcast.api.PreviewLiveResumeRoomChannel
import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.settting.previewlive.MultiGuestPreviewLiveSettingDialog
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R

object MultiGuestPreviewDialogOpener : DialogOpener {
    override fun showSettingDialog(
        fragmentManager: FragmentManager,
        entrySource: String,
        dataChannel: DataChannel?
    ) {
        // With a null dataChannel the safe call gives null, which goes to the toast branch just
        // like true.
        val isUsing = dataChannel?.cd0(PreviewLiveResumeRoomChannel::class.java)

        // 只有明确不在使用中时才打开设置弹窗
        if (isUsing == false) {
            val dialog = MultiGuestPreviewLiveSettingDialog().apply {
                this.dataChannel = dataChannel
                this.entrySource = entrySource
            }
            DialogFragmentHelper.showDialog(fragmentManager, dialog, "MultiGuestPreviewLiveSettingDialog", null, 0)
        } else {
            ToastUtils.showToast(R.string.vf8)
        }
    }
}
