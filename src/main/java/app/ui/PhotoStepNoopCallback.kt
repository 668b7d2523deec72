/*
 * PublishPhotoStep passes this callback to cancelPublish when prepublish is enabled. Only failures
 * are acted on, reported through failureFn with the current session and the request message, and
 * every other event is ignored.
 */
package app.ui

class PhotoStepNoopCallback(val step: PublishPhotoStep,
                            val state: RequestState) : UploadCallback<StickerPayload> {
    override fun onProgress(progress: Int) {}

    override fun onStatusChanged(status: DMFaceDetectResult) {}

    override fun onUploadSuccess(result: StickerPayload?) {
    }

    override fun onUploadFailed(error: SyntheticResult?) {
        step.stepCallbacks.failureFn.invoke(
            step.session.current(),
            state.message ?: return,
            error,
            step.publishData
        ) {
        }
    }

    override fun onResponseParsed(msg: DMUploadError) {}

    override fun onUploadWarning(msg: String?) {}
}
