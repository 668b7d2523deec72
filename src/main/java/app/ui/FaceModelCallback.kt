/*
 * Carries the start time, handler, params and listener across an asynchronous model fetch. On
 * failure it posts onModelDownloadFailed with the elapsed milliseconds to the main thread. On
 * success it runs handler.runFaceDetection with that elapsed time and onlyDetect false. preProcess
 * does nothing.
 */
package app.ui

class FaceModelCallback(
    val startTimeMillis: Long,
    val handler: BeautyFilterHandler,
    val params: BeautyFaceDetectionParams,
    opCallback: BeautyFilterCallback,
) : FetchCallback<Long> {

    val opCallback: FaceDetectionListener = opCallback

    override fun onFail(response: Long?, error: EffectException?) {
        val elapsed = System.currentTimeMillis() - startTimeMillis
        MainThreadRunner.post { opCallback.onModelDownloadFailed(error, elapsed) }
    }

    override fun onSuccess(response: Long) {
        handler.runFaceDetection(params, opCallback, System.currentTimeMillis() - startTimeMillis, false)
    }

    override fun preProcess(response: Long) {
    }
}
