/*
 * Relays upload events for a PublishPhotoStep to the step's stepCallbacks in the same way, passing
 * step.session.current(), the request message and the step's publishData. Nothing further is
 * started after a success, and progress and status changes are ignored.
 */
package app.ui

class PhotoStepCallback(val step: PublishPhotoStep,
                        val state: RequestState) : UploadCallback<StickerPayload> {

    override fun onProgress(progress: Int) {
    }

    override fun onUploadSuccess(result: StickerPayload?) { //上传成功回调
        step.stepCallbacks.uploadFn.apply(
            step.session.current(),
            state.message ?: return,
            step.publishData,
            result,
            this,
            step.monitorParams.copy(creationId = state.message?.uuid)
        ) {
        }
    }

    override fun onUploadFailed(error: SyntheticResult?) {
        //上传失败回调
        step.stepCallbacks.failureFn.invoke(
            step.session.current(),
            state.message ?: return,
            error,
            step.publishData
        ) {
        }
    }

    override fun onUploadWarning(msg: String?) {
        step.stepCallbacks.warningFn.invoke(
            step.session.current(),
            state.message ?: return,
            msg,
            step.publishData
        ) {
        }
    }

    override fun onStatusChanged(status: DMFaceDetectResult) {}

    override fun onResponseParsed(msg: DMUploadError) {
        notifyStart(msg.errorMsg)
    }

    /**
     * Sends through sendFn using a copy of monitorParams whose creationId is the message uuid; a
     * null message skips the send, although session.current() has already been evaluated.
     */
    fun notifyStart(errorMsg: String?) {
        // 发送图片
        step.stepCallbacks.sendFn.invoke(
            step.session.current(),
            state.message ?: return,
            this,
            step.monitorParams.copy(creationId = state.message?.uuid)
        )
    }
}
