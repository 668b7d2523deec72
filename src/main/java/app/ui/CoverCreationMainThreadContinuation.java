/*
 * Coroutine lambda that runs a stored Function0 and returns its value as the coroutine result,
 * between trace markers. create ignores its argument and copies only the block into a new
 * instance; invoke builds that instance and runs invokeSuspend at once, so the block executes on
 * whichever dispatcher the caller launched with.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@EmptyMarkerAnnotation7(
    c = "com.ss.android.ugc.aweme.shortvideo.edit.cover.CoverCreationExtractor$executeOnMainThread$1$1",
    f = "CoverCreationExtractor.kt",
    l = {},
    m = "invokeSuspend"
)
public final class CoverCreationMainThreadContinuation extends SuspendLambda implements Function2 {
    public final Function0<Object> block;

    public CoverCreationMainThreadContinuation(Function0<Object> block, Continuation<? super CoverCreationMainThreadContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.block = block;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new CoverCreationMainThreadContinuation(this.block, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((CoverCreationMainThreadContinuation) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object previousResult) {
        TraceLogger.begin("CoverCreationExtractor@767a.executeOnMainThread$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(previousResult);
        // The block's return value, null included, is passed back unchanged; an exception from it
        // propagates and skips the end trace marker.
        Object result = this.block.invoke();
        TraceLogger.end("CoverCreationExtractor@767a.executeOnMainThread$1$1");
        return result;
    }
}
