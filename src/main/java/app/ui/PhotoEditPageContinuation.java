/*
 * Suspend lambda of two parameters that, when run, resets a RecordComponent's control presenter
 * and then opens the photo edit page. The edit page gets the canvas args, canvas video data and
 * cover bitmap captured at construction. create copies these four values into a fresh instance,
 * invoke builds one through create and runs it with Unit, and invokeSuspend does all the work in a
 * single step without suspending, returning Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.canvas.CanvasVideoData;

import dmt.av.video.SingleImageCoverBitmapData;

import coroutine.ContinuationBase;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugInfo(c = "com.ss.android.ugc.aweme.social.creation.record.shooting.PhotoProcessor$enterEditPageAfterImageCapture$7", f = "PhotoProcessor.kt", l = {}, m = "invokeSuspend")
public final class PhotoEditPageContinuation extends SuspendLambda implements Function2 {
    public final CanvasVideoData canvasVideoData;
    public final SingleImageCoverBitmapData coverBitmapData;
    public final PhotoCanvasArgs canvasArgs;
    public final RecordComponent photoProcessor;

    public PhotoEditPageContinuation(final RecordComponent photoProcessor, final PhotoCanvasArgs canvasArgs, final CanvasVideoData canvasVideoData, final SingleImageCoverBitmapData coverBitmapData, final Continuation<? super PhotoEditPageContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.photoProcessor = photoProcessor;
        this.canvasArgs = canvasArgs;
        this.canvasVideoData = canvasVideoData;
        this.coverBitmapData = coverBitmapData;
    }

    @Override
    public final Continuation<Unit> create(final Object o, final Continuation<?> continuation) {
        // The first argument is ignored; copies differ only in their continuation.
        return (Continuation<Unit>) new PhotoEditPageContinuation(this.photoProcessor, this.canvasArgs, this.canvasVideoData, this.coverBitmapData, (Continuation) continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The second argument must be a Continuation or the cast fails. The first argument goes to
        // create, which ignores it.
        return ((ContinuationBase) (Object) this.create(o, (Continuation<?>) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object label) {
        TraceLogger.begin("PhotoProcessor@9c21.enterEditPageAfterImageCapture$7");
        CoroutineSingletons.getCoroutineSuspended();
        // A resumed value that holds a failure is rethrown here, before any reset or navigation
        // takes place.
        ResultUtils.throwOnFailure(label);
        final RecordComponent photoProcessor = this.photoProcessor;
        final PhotoCanvasArgs canvasArgs = this.canvasArgs;
        final CanvasVideoData canvasVideoData = this.canvasVideoData;
        final SingleImageCoverBitmapData coverBitmapData = this.coverBitmapData;
        // The presenter is read from the processor's delegate with PROPERTIES[3] as the property
        // key and reset before the edit page opens.
        final RecordComponent recordComponent = photoProcessor;
        ((RecordControlPresenter) photoProcessor.recordControlPresenterDelegate.getValue(recordComponent, RecordComponent.PROPERTIES[3])).reset();
        // The photo API from the service locator receives the three captured values as given.
        ServiceLocator30.getInstance().getPhotoApi().photoCanvasGoEditPage(canvasArgs, canvasVideoData, coverBitmapData);
        final Unit instance = Unit.INSTANCE;
        TraceLogger.end("PhotoProcessor@9c21.enterEditPageAfterImageCapture$7");
        return instance;
    }
}
