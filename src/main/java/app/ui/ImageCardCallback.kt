/*
 * Routes the outcome of an image upload to the callbacks held by the publish step. Each handler
 * reads the conversation from step.sendConfig and the message from message.message, and does
 * nothing when that message is null. The success and error paths pass a copy of step.options with
 * shareStatus set to SYNTHESISED for draft sends and DEFAULT otherwise. The failure and warning
 * paths are skipped entirely for draft sends. The wrapper is passed both as its current element
 * and as the ObjectRef itself, wrapped in AwS590S0100000_28.
 */
package app.ui

import kotlin.jvm.internal.AwS590S0100000_28
import kotlin.jvm.internal.Ref.ObjectRef

internal class ImageCardCallback(
    private val step: RetryPublishPhotoStep2,
    private val message: BaseState8,
    private val chatMessageWrapper: ObjectRef<PictureCardWrapper>
) : UploadCallback3<StickerPayload> {
    override fun onUploadSuccess(result: StickerPayload) {
        var onResponse = step.publishStep.onResponse;
        var conversation = step.sendConfig.component1();
        var chatMessage = message.message;
        if (chatMessage != null) {
            // The options copy turns fromDraft into a share status. For example, fromDraft = true
            // gives SYNTHESISED and false gives DEFAULT. This callback passes itself along with
            // the result.
            onResponse.apply(conversation, chatMessage, chatMessageWrapper.element, result, this, step.options.copy(shareStatus = if (step.fromDraft) ShareStatus2.SYNTHESISED else ShareStatus2.DEFAULT), AwS590S0100000_28(chatMessageWrapper, 482));
        }
    }

    override fun onUploadFailed(chatError: SyntheticResult) {
        // Draft sends report no failure here, so onFailure is never called for them.
        if (step.fromDraft) {
            return
        }
        var onFailure = step.publishStep.onFailure;
        var conversation = step.sendConfig.component1();
        var chatMessage = message.message;
        if (chatMessage == null) {
            return;
        }
        var wrapperRef = chatMessageWrapper;
        onFailure.invoke(conversation, chatMessage, chatError, wrapperRef.element, AwS590S0100000_28(wrapperRef, 481));
    }

    override fun onResponseParsed(data: DMUploadError) {
        // Parsed upload errors go through notifyError, which calls onErrorCallback rather than
        // onFailure.
        notifyError(data.errorMsg)
    }

    fun notifyError(errorMsg: String) {
        var onError = step.publishStep.onErrorCallback;
        var conversation = step.sendConfig.component1();
        var chatMessage = message.message;
        if (chatMessage == null) {
            return;
        }
        onError.invoke(conversation, chatMessage, this, step.options.copy(shareStatus = if (step.fromDraft) ShareStatus2.SYNTHESISED else ShareStatus2.DEFAULT));
    }

    override fun onUploadWarning(errMsg: String) {
        if (step.fromDraft) {
            return
        }
        var onWarning = step.publishStep.onWarning;
        var conversation = step.sendConfig.component1();
        var chatMessage = message.message;
        if (chatMessage == null) {
            return;
        }
        var wrapperRef = chatMessageWrapper;
        onWarning.invoke(conversation, chatMessage, errMsg, wrapperRef.element, AwS590S0100000_28(wrapperRef, 480));
    }

    /**
     * Status and progress updates are deliberately ignored.
     */
    override fun onStatusChanged(status: DMFaceDetectResult) {
    }

    override fun onProgress(progress: Int) {
    }
}
