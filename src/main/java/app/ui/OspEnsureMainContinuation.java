/*
 * Coroutine lambda that runs a stored Function0<Unit> once, between trace markers, and completes
 * with Unit. create copies only the block, and invoke ignores its argument and runs that copy
 * straight away.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@EmptyMarkerAnnotation7(
    c = "com.ss.android.ugc.aweme.ecommerce.base.osp.domain.biz.perf.OspAsyncInflatePlugin$ensureRunInMain$1",
    f = "OspAsyncInflatePlugin.kt",
    l = {},
    m = "invokeSuspend"
)
public final class OspEnsureMainContinuation extends SuspendLambda implements Function2 {
    // Called without a null check in invokeSuspend, so it must be non-null.
    public final Function0<Unit> block;

    public OspEnsureMainContinuation(Function0<Unit> block, Continuation<? super OspEnsureMainContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.block = block;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new OspEnsureMainContinuation(this.block, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((OspEnsureMainContinuation) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object previousResult) {
        TraceLogger.begin("OspAsyncInflatePlugin@c637.ensureRunInMain$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(previousResult);
        // An exception from the block escapes before the end trace marker is recorded.
        this.block.invoke();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("OspAsyncInflatePlugin@c637.ensureRunInMain$1");
        return unit;
    }
}
