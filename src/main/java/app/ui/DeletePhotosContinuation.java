/*
 * Coroutine lambda that deletes each path in a stored array as a LocalFile, between trace markers,
 * and always completes with Unit. invoke discards its argument and runs a fresh copy built by
 * create.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@EmptyMarkerAnnotation7(
    c = "com.ss.android.ugc.aweme.ecommerce.search.vision.record.history.handler.PhotoSearchHistoryRecordHandler$Companion$deletePhoto$1",
    f = "PhotoSearchRecordHandler.kt",
    l = {},
    m = "invokeSuspend"
)
public final class DeletePhotosContinuation extends SuspendLambda implements Function2 {
    // Held as given; an empty array deletes nothing, and a null array throws inside the try below,
    // where it is swallowed.
    public final String[] paths;

    public DeletePhotosContinuation(String[] paths, Continuation<? super DeletePhotosContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.paths = paths;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new DeletePhotosContinuation(this.paths, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((DeletePhotosContinuation) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object previousResult) {
        TraceLogger.begin("PhotoSearchHistoryRecordHandler$Companion@cba6.deletePhoto$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(previousResult);
        // Each delete's boolean result is ignored; if anything throws, the loop stops there, later
        // paths are not attempted, the error is wrapped in a discarded result and the method still
        // returns Unit.
        try {
            String[] files = this.paths;
            int length = files.length;
            int i = 0;
            while (i < length) {
                new LocalFile(files[i]).delete();
                i++;
            }
            Result2.constructor_impl(Unit.INSTANCE);
        } catch (Throwable error) {
            Result2.constructor_impl(new ResultFailure(error));
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("PhotoSearchHistoryRecordHandler$Companion@cba6.deletePhoto$1");
        return unit;
    }
}
