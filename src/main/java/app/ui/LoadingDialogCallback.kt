/*
 * Passes progress and playback events from a reverse-processing listener to the host's loading
 * dialog, toasts and duration reports. Each callback reads shared state from the host: the
 * nullable loadingDialog, and loadingStartTime, which every elapsed time is measured from.
 */
package app.ui

import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.tiktok.lite.R

class LoadingDialogCallback(private val host: BottomItemHandler2) : ReverseProgressListener2 {

    override fun onProgress(progress: Double) {
        // Progress is scaled to a percentage and truncated, so 0.456 becomes 45; nothing happens
        // when the host has no dialog.
        host.loadingDialog?.updateProgress((progress * 100).toInt())
    }

    override fun onStepProgress(step: Int) {
        // Elapsed milliseconds since host.loadingStartTime; the report is skipped when no edit
        // model is available.
        val currentTimeMillis = System.currentTimeMillis() - host.loadingStartTime
        val editModel = host.getEditModel()
        if (editModel != null) {
            EventReporter2.reportReverseDuration(editModel, host.getEditorContext(), currentTimeMillis, false, step)
        }
    }

    override fun onDismissDialog() {
        host.loadingDialog?.dismiss()
    }

    override fun onShowDialog() {
        // The dialog is reset to 0 before it is shown, so it does not open with an older
        // percentage.
        host.loadingDialog?.updateProgress(0)
        host.loadingDialog?.show()
    }

    override fun onPlayingChanged(isPlaying: Boolean) {
        // The toast text depends only on the new playing state; the duration report that follows
        // leaves out the step argument that onStepProgress passes.
        val messageRes = if (isPlaying) R.string.iol else R.string.ioi
        val activity = host.getActivity()
        val builder = CreativeToastBuilder()
        builder.messageRes(messageRes)
        ToastHelper7.show(activity, 1082, builder)
        val currentTimeMillis = System.currentTimeMillis() - host.loadingStartTime
        val editModel = host.getEditModel()
        if (editModel != null) {
            EventReporter2.reportReverseDuration(editModel, host.getEditorContext(), currentTimeMillis)
        }
    }
}
