/*
 * Relays upload events for a photo request to the owner's stepCallbacks, passing the owner's
 * current conversation, the request message and the publish data, and drops progress and status
 * changes. Each relay stops early when the request has no message. A successful upload also starts
 * the owner's video publish in the background. A parsed response triggers the send step through
 * notifyStart.
 */
package app.ui

class PhotoPublishCallback(
    val owner: PublishStepContext,
    val state: RequestState
) : UploadCallback<StickerPayload> {

    override fun onProgress(progress: Int) {
    }

    override fun onStatusChanged(status: DMFaceDetectResult) {
    }

    override fun onUploadSuccess(result: StickerPayload?) {
        // If state.message is null, the whole method returns here after conversationProvider.get()
        // has already run, so the background publish below is skipped too.
        owner.stepCallbacks.uploadFn.apply(
            owner.conversationProvider.get(),
            state.message ?: return,
            owner.publishData,
            result,
            this,
            owner.sendOptions.copy(creationId = state.message?.uuid)
        ) {
        }
        ScopeLauncher.launchInBackground {
            owner.publishVideo(PublishVideoWithUploadOnSuccessContinuation(state))
        }
    }

    override fun onUploadFailed(error: SyntheticResult?) {
        owner.stepCallbacks.failureFn.invoke(
            owner.conversationProvider.get(),
            state.message ?: return,
            error,
            owner.publishData
        ) {
        }
    }

    override fun onResponseParsed(msg: DMUploadError) {
        notifyStart(msg.errorMsg)
    }

    override fun onUploadWarning(response: String?) {
        owner.stepCallbacks.warningFn.invoke(
            owner.conversationProvider.get(),
            state.message ?: return,
            response,
            owner.publishData
        ) {
        }
    }

    fun notifyStart(errorMsg: String?) {
        owner.stepCallbacks.sendFn.invoke(
            owner.conversationProvider.get(),
            state.message ?: return,
            this,
            owner.sendOptions.copy(creationId = state.message?.uuid)
        )
    }
}
