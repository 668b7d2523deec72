/*
 * Runs a captured Runnable as the body of a two-argument suspend lambda. invoke asks create for a
 * new instance bound to the caller's completion and starts it with Unit. invokeSuspend checks the
 * incoming result, runs the Runnable between matching trace begin and end calls, and finishes with
 * Unit without ever suspending.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c = "com.ss.android.ugc.aweme.ad.preload.dispatcher.LandPageGeckoDispatcher$executeAsync$1",
        f = "LandPageGeckoDispatcher.kt",
        l = {},
        m = "invokeSuspend"
)
public final class LandPageGeckoExecuteTask extends SuspendLambda implements Function2 {
    public final Runnable runnable;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("LandPageGeckoDispatcher@a2a6.executeAsync$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        // An exception from run() leaves this method before the trace end call below is reached.
        runnable.run();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("LandPageGeckoDispatcher@a2a6.executeAsync$1");
        return unit;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((LandPageGeckoExecuteTask)this.create(value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The value argument plays no part; each copy reuses the same Runnable with the completion
        // passed in.
        return (Continuation<Unit>)(Continuation)(new LandPageGeckoExecuteTask(this.runnable, (Continuation)completion));
    }

    public LandPageGeckoExecuteTask(Runnable runnable, Continuation<? super LandPageGeckoExecuteTask> completion) {
        super(2, (Continuation)completion);
        this.runnable = runnable;
    }
}
