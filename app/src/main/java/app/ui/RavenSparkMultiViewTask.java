/*
 * Runs a captured Runnable as the body of a two-argument suspend lambda. invoke has create produce
 * a new instance bound to the given completion and starts it with Unit. invokeSuspend rethrows a
 * failed incoming result, runs the Runnable inside a named trace section and returns Unit,
 * finishing in a single pass as the body never suspends.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c = "com.ss.android.ugc.aweme.favorites.business.music.raven.RavenMusicCollectionFragment$buildSparkMultiViewManager$1$7$1$1",
        f = "RavenMusicCollectionFragment.kt",
        l = {},
        m = "invokeSuspend"
)
public final class RavenSparkMultiViewTask extends SuspendLambda implements Function2 {
    public final Runnable runnable;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("RavenMusicCollectionFragment@cb52.buildSparkMultiViewManager$1$7$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        // An exception from run() propagates out of invokeSuspend before the trace end call below
        // runs.
        runnable.run();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("RavenMusicCollectionFragment@cb52.buildSparkMultiViewManager$1$7$1$1");
        return unit;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((RavenSparkMultiViewTask)this.create(value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The value argument is discarded; copies differ only in their completion.
        return (Continuation<Unit>)(Continuation)(new RavenSparkMultiViewTask(this.runnable, (Continuation)completion));
    }

    public RavenSparkMultiViewTask(Runnable runnable, Continuation<? super RavenSparkMultiViewTask> completion) {
        super(2, (Continuation)completion);
        this.runnable = runnable;
    }
}
