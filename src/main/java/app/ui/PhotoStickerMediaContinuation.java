/*
 * Coroutine body that saves a bitmap as a new PNG in the video-to-sticker cache directory,
 * recycles the bitmap, turns the file path into a MediaModel through the view model, and resumes a
 * waiting continuation with the outcome. A null model resumes it with a failure wrapping a
 * NullPointerException; otherwise it resumes with the model. invoke makes a fresh copy through
 * create and runs it once; the body never suspends.
 */
package app.ui;

import android.graphics.Bitmap;

import com.ss.android.ugc.aweme.creative.model.CreativeInfo;
import com.ss.android.ugc.aweme.im.sticker.impl.photo2sticker.Photo2StickerViewModelImpl;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.sticker.impl.photo2sticker.Photo2StickerViewModelImpl$getMediaModelFromPhotoMessage$2$1$onCompleted$2", f = "Photo2StickerViewModelImpl.kt", l = {}, m = "invokeSuspend")
public final class PhotoStickerMediaContinuation extends SuspendBlock implements Function2<LaunchScope, CoroutineContinuation<? super Unit>, Object> {
    public final Bitmap bitmap;
    public final ActiveContinuation<ResultBox<? extends MediaModel>> continuation;
    public final Photo2StickerViewModelImpl viewModel;

    @Override
    public Object invokeSuspend(Object obj) {
        TraceLogger.begin("Photo2StickerViewModelImpl@27b7.getMediaModelFromPhotoMessage$2$1$onCompleted$2");
        SuspendIntrinsics.getCoroutineSuspended();
        // A failure delivered as the resume value is rethrown, and the waiting continuation is
        // then not resumed from here.
        ResultUtils.throwOnFailure(obj);
        // The path is the cache directory path, then the current time in milliseconds, then .png;
        // a new CreativeInfo with a fresh UUID is built only to get that directory. Example: cache
        // path P and time 12345 give P12345.png.
        String imagePath = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(AVServices.get().getServices().getPathService().getCachePath(new CreativeInfo(CreativeIds.generateUuid(), 0, null), CacheDirectoryType.VIDEO_2_STICKER, "", true)).append(System.currentTimeMillis()).append(".png"));
        BitmapSaver.save(this.bitmap, imagePath, Bitmap.CompressFormat.PNG, 100);
        // The bitmap is recycled right after saving, so no other code may draw it once this block
        // has run.
        ViewUtils.recycleBitmap(this.bitmap);
        MediaModel convert2MediaModel = this.viewModel.convert2MediaModel(imagePath);
        // A null model becomes a failed result instead of an exception thrown here, so the waiting
        // caller sees it as its Result failure.
        if (convert2MediaModel == null) {
            CoroutineContinuation continuation = this.continuation;
            NullPointerException e = new NullPointerException("MediaModel is null!");
            ResultFailure failure = new ResultFailure(e);
            ResultBox.constructor_impl(failure);
            // The failure is wrapped in a ResultBox, and that box is the resume value, matching
            // the continuation's ResultBox type.
            ResultBox failureResult = ResultBox.box_impl(failure);
            ResultBox.constructor_impl(failureResult);
            continuation.resumeWith(failureResult);
        } else {
            CoroutineContinuation continuation2 = this.continuation;
            // The success path works the same way: the model is boxed and the box is passed to
            // resumeWith.
            ResultBox.constructor_impl(convert2MediaModel);
            ResultBox successResult = ResultBox.box_impl(convert2MediaModel);
            ResultBox.constructor_impl(successResult);
            continuation2.resumeWith(successResult);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("Photo2StickerViewModelImpl@27b7.getMediaModelFromPhotoMessage$2$1$onCompleted$2");
        return unit;
    }

    public PhotoStickerMediaContinuation(Bitmap bitmap, Photo2StickerViewModelImpl photo2StickerViewModelImpl, ActiveContinuation<? super ResultBox<? extends MediaModel>> activeContinuation, CoroutineContinuation<? super PhotoStickerMediaContinuation> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.bitmap = bitmap;
        this.viewModel = photo2StickerViewModelImpl;
        this.continuation = (ActiveContinuation<ResultBox<? extends MediaModel>>) (ActiveContinuation) activeContinuation;
    }

    @Override
    public CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new PhotoStickerMediaContinuation(this.bitmap, this.viewModel, this.continuation, (CoroutineContinuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(LaunchScope launchScope, CoroutineContinuation<? super Unit> continuation) {
        return ((BaseContinuation) (Object) create(launchScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
