/*
 * Reports a model task's outcome as a status code: the model-download failure code on error,
 * success on success.
 */
package app.ui

class DownloadModelCallback(val callback: (Int) -> Unit): TaskCallback2 {
    override fun onError(exception: PitayaException) {
        callback(StatusCode2.DOWNLOAD_MODEL_FAIL.value)
    }

    override fun onSuccess(result: Any?) {
        callback(StatusCode2.SUCCESS.value)
    }

}
