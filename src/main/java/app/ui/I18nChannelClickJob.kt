/*
 * Handles a tap on a share channel in the upload-success popup. A pre-share job first lets the
 * optional share handler act. The channel is then offered the share, and if it declines, the
 * package's own share flow runs. One trace section spans the whole click and a nested one spans
 * the pre-share job, and finally blocks close both.
 */
package app.ui

import android.app.Dialog
import android.view.View
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage
import kotlin.jvm.internal.AwS373S0200000_14
import kotlin.jvm.internal.AwS442S0200000_14

suspend fun i18nChannelClickJob(scope: CoroutineScope2, panel: PublishSharePanel, channel: PanelItem, view: View) {
    TraceLogger.begin("I18nUploadSuccessPopWindow@bf84.onChannelClicked\$1")
    try {
        val deferred = CoroutineLauncher6.launch(scope) {
            TraceLogger.begin("I18nUploadSuccessPopWindow@bf84.onChannelClicked\$1\$preShareJob\$1")
            try {
                val shareHandler = panel.productState.shareHandler
                if (shareHandler != null) {
                    val sharePackage: BaseSharePackage = panel.productState.sharePackage
                    val activity = panel.activity
                    shareHandler.shareSuspend(activity, sharePackage, channel)
                }
            } finally {
                TraceLogger.end("I18nUploadSuccessPopWindow@bf84.onChannelClicked\$1\$preShareJob\$1")
            }
        }
        // Awaiting here means tryShareWithChannel starts only after shareSuspend has returned.
        deferred.await()
        val sharePackage: BaseSharePackage = panel.productState.sharePackage
        val activity = panel.activity
        // A true result means the channel took the share, so the dialog is left as it is and no
        // fallback runs.
        if (sharePackage.tryShareWithChannel(channel, activity, view, null, AwS373S0200000_14(panel, channel, 128))) {
            return
        }
        if (ShareChannelFilter.isAllowedChannel(channel.key())) {
            DialogUtil.dismissDialog(panel.lazyValue.getValue() as Dialog)
        }
        // The channel did not handle the share itself, so fall back to the package's own share flow.
        panel.productState.sharePackage.performShare(channel, AwS442S0200000_14(panel, channel, 15))
    } finally {
        TraceLogger.end("I18nUploadSuccessPopWindow@bf84.onChannelClicked\$1")
    }
}
