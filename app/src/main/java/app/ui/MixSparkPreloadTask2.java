/*
 * Runs a captured Runnable as the body of a two-argument suspend lambda. invoke makes a new
 * instance through create that shares the Runnable and drives it with Unit. invokeSuspend rethrows
 * a failed incoming result, calls run() between trace begin and end, and completes immediately
 * with Unit because nothing in the body suspends.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c = "com.ss.android.ugc.aweme.ecommerce.search.page.mix.container.capability.MixSparkAbility$preloadScrollSparkViews$2$1$1",
        f = "MixSparkAbility.kt",
        l = {},
        m = "invokeSuspend"
)
public final class MixSparkPreloadTask2 extends SuspendLambda implements Function2 {
    public final Runnable runnable;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("MixSparkAbility@64fa.preloadScrollSparkViews$2$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        // Any exception from run() propagates to the coroutine, skipping the trace end call.
        runnable.run();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("MixSparkAbility@64fa.preloadScrollSparkViews$2$1$1");
        return unit;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((MixSparkPreloadTask2)this.create(value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Only the Runnable and the new completion carry over; value is ignored.
        return (Continuation<Unit>)(Continuation)(new MixSparkPreloadTask2(this.runnable, (Continuation)completion));
    }

    public MixSparkPreloadTask2(Runnable runnable, Continuation<? super MixSparkPreloadTask2> completion) {
        super(2, (Continuation)completion);
        this.runnable = runnable;
    }
}
