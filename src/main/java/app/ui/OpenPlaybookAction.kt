/*
 * Runs the follow-up steps of a playbook start when called as a no-argument function. It first
 * passes the playbook id to the dialog's onStartSuccess callback. In preview mode it may show a
 * toast and calls notifyStartPlaybook on the service found for the dialog's data channel; outside
 * preview mode it may only show a toast. afterStart runs last on both paths.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorDetailDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorServiceV2
import com.ss.android.ugc.tiktok.lite.R
import webcast.data.multi_guest_play.Playbook

class OpenPlaybookAction(val dialog: PlaybookAnchorDetailDialog, val playbook: Playbook, val afterStart: (() -> Unit)?) : Function0<Unit> {

    override fun invoke() {
        val onStartSuccess = dialog.detailConfig?.onStartSuccess
        if (onStartSuccess != null) {
            onStartSuccess.invoke(playbook.playbookId)
        }
        // The two modes show different string resources, wa5 and wa7, and each toast is shown only
        // when isShowStartSuccessToast is true.
        if (ViewUtils.isPreviewModeEnabled()) {
            if (ViewUtils.isTrue(dialog.detailConfig?.isShowStartSuccessToast)) {
                ToastUtils.show(R.string.wa5)
            }
            val channel = dialog.dataChannel
            if (channel != null) {
                // When the dialog has no data channel, or no service is found for it, nothing is
                // notified and the method goes straight to afterStart.
                val service: PlaybookAnchorServiceV2? = AnchorServiceLocator.getService(channel)
                if (service != null) {
                    service.notifyStartPlaybook("previewStartPlaybook")
                }
            }
        } else {
            if (ViewUtils.isTrue(dialog.detailConfig?.isShowStartSuccessToast)) {
                ToastUtils.show(R.string.wa7)
            }
        }
        if (afterStart != null) {
            afterStart.invoke()
        }
    }
}
