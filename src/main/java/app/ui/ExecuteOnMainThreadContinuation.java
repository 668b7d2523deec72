/*
 * Coroutine lambda that runs a stored Function0 and returns its value as the coroutine result,
 * framed by trace markers; it has the same shape as CoverCreationMainThreadContinuation with a
 * different trace label. invoke discards its argument and runs a copy built by create, which
 * carries only the block.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@EmptyMarkerAnnotation7(
    c = "com.ss.android.ugc.aweme.shortvideo.edit.cover.SmartCoverExtractor$executeOnMainThread$1$1",
    f = "SmartCoverExtractor.kt",
    l = {},
    m = "invokeSuspend"
)
public final class ExecuteOnMainThreadContinuation extends SuspendLambda implements Function2 {
    public final Function0<Object> block;

    public ExecuteOnMainThreadContinuation(Function0<Object> block, Continuation<? super ExecuteOnMainThreadContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.block = block;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ExecuteOnMainThreadContinuation(this.block, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((ExecuteOnMainThreadContinuation) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object previousResult) {
        TraceLogger.begin("SmartCoverExtractor@7b55.executeOnMainThread$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(previousResult);
        // Whatever the block returns, null included, becomes the result; a throw propagates and
        // leaves the end marker unrecorded.
        Object result = this.block.invoke();
        TraceLogger.end("SmartCoverExtractor@7b55.executeOnMainThread$1$1");
        return result;
    }
}
