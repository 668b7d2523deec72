/*
 * Queues dismissal of the upload layout's loading indicator on the main thread with zero delay,
 * inside one trace section.
 */
package app.ui

private suspend fun EditPageFlushTwo(chosenResultImpl: UploadLayoutChooseResultImpl){
    TraceSection.beginSection("UploadLayoutChooseResultImpl@9bfc.goVideoEditPage\$2\$1")
    val loadingHelper = chosenResultImpl.loadingHelper
    MainThreadHelper.postDelayed(0L){
        loadingHelper.dismiss()
    }
    TraceSection.endSection("UploadLayoutChooseResultImpl@9bfc.goVideoEditPage\$2\$1")
}
