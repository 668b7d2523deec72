/*
 * Continuation object for the suspending getMediaModelFromPhotoMessage_0E7RQCE call on the view
 * model. When resumed, it saves the incoming result, sets the top bit of label and calls that
 * method again with null arguments and itself, so the method reads its saved state from this
 * object instead of from the arguments.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.impl.photo2sticker.Photo2StickerViewModelImpl;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.sticker.impl.photo2sticker.Photo2StickerViewModelImpl", f = "Photo2StickerViewModelImpl.kt", l = 296, m = "getMediaModelFromPhotoMessage-0E7RQCE")
public final class PhotoMessageMediaContinuation extends SuspendContinuationImpl {
    public Object mediaType;
    public int label;
    public Object result;
    public final Photo2StickerViewModelImpl viewModel;

    @Override
    public Object invokeSuspend(Object obj) {
        TraceLogger.begin("Photo2StickerViewModelImpl@27b7.getMediaModelFromPhotoMessage$1");
        this.result = obj;
        // The top bit tells the called method this is a resumption, while the lower bits keep
        // which suspension point to continue from.
        this.label |= Integer.MIN_VALUE;
        Object mediaModelFromPhotoMessage_0E7RQCE = this.viewModel.getMediaModelFromPhotoMessage_0E7RQCE(null, null, this);
        // If the method suspends again, the marker is passed up unchanged; otherwise the raw value
        // is wrapped in a ResultBox, because the method's result is a Result-style value.
        if (mediaModelFromPhotoMessage_0E7RQCE == SuspendIntrinsics.getCoroutineSuspended()) {
            TraceLogger.end("Photo2StickerViewModelImpl@27b7.getMediaModelFromPhotoMessage$1");
            return mediaModelFromPhotoMessage_0E7RQCE;
        }
        ResultBox boxed = ResultBox.box_impl(mediaModelFromPhotoMessage_0E7RQCE);
        TraceLogger.end("Photo2StickerViewModelImpl@27b7.getMediaModelFromPhotoMessage$1");
        return boxed;
    }

    public PhotoMessageMediaContinuation(Photo2StickerViewModelImpl photo2StickerViewModelImpl, CoroutineContinuation<? super PhotoMessageMediaContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.viewModel = photo2StickerViewModelImpl;
    }
}
