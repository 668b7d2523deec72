/*
 * Handles the outcome of the model download started by SmartTrimEditorImpl.applySmartTrim. Both
 * outcomes report the time since loadTime to the editor's listener with false and stop the
 * editor's timer. Success then starts frame extraction at the stored size, and failure posts the
 * error to the editor's callback on the main thread.
 */
package app.ui

class ModelLoadCallback(
    val loadTime: Long,
    applySmartTrimEditorImpl: SmartTrimEditorImpl,
    videoWidth: Float,
    videoHeight: Float,
) : FetchCallback7 {
    val applySmartTrimEditorImpl: SmartTrimEditorImpl
    val videoWidth: Float
    val videoHeight: Float

    init {
        this.applySmartTrimEditorImpl = applySmartTrimEditorImpl
        this.videoWidth = videoWidth
        this.videoHeight = videoHeight
    }

    override fun preProcess(result: Any?) {
        (result as Number).toLong()
    }

    override fun onSuccess(result: Any?) {
        (result as Number).toLong()
        val cost =
            System.currentTimeMillis() - loadTime
        applySmartTrimEditorImpl.listener?.onFinished(cost, false)
        applySmartTrimEditorImpl.cancelTimer()
        applySmartTrimEditorImpl.extractTimeStampFrames(videoWidth, videoHeight)
    }

    override fun onFail(result: Any?, error: EffectException2) {
        val cost = System.currentTimeMillis() - loadTime
        applySmartTrimEditorImpl.listener?.onFinished(cost, false)
        applySmartTrimEditorImpl.cancelTimer()
        // Uses the literal NLENotImplemented when the error has no description.
        MainThreadHelper.runOnMainThread {
            applySmartTrimEditorImpl.callback?.onFailed(error.type, error.description ?: "NLENotImplemented")
        }
    }

}
