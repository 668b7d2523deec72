/*
 * Stops the shared helper's preparation when the loading dialog is cancelled: the optional job,
 * the media job, then clearPrepare.
 */
package app.ui

class LoadingDialogCancelListener : DialogCancelCallback {

    override fun onCancel() {
        val job: kotlinx.coroutines.Job? = OnThisDayPublishHelper.job
        if (job != null) {
            job.cancel(null)
        }
        OnThisDayPublishHelper.prepareJobs.cancelMediaJob()

        OnThisDayPublishHelper.clearPrepare(2) { }
    }
}
