/*
 * Coroutine body that runs a stored Runnable once and returns Unit. The thread it runs on is set
 * by whatever dispatcher executes the coroutine. invoke builds a copy with create on the given
 * continuation and drives invokeSuspend immediately, ignoring the first argument.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;


@DebugMetadata(c = "com.ss.android.ugc.feed.platform.popup.FeedPopupUtils$runOnIOThread$1", f = "FeedPopupUtils.kt", l = {}, m = "invokeSuspend")
public final class RunOnIoThreadTask extends SuspendLambda implements Function2 {
    public final Runnable task;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("FeedPopupUtils@5b13.runOnIOThread$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // Runs synchronously, so invokeSuspend returns only after run returns.
        this.task.run();
        Unit unit = Unit.INSTANCE;
        TraceSection.end("FeedPopupUtils@5b13.runOnIOThread$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Resuming with Unit keeps throwOnFailure from throwing.
        return ((RunOnIoThreadTask) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public RunOnIoThreadTask(Runnable runnable, Continuation<? super RunOnIoThreadTask> continuation) {
        super(2, (Continuation) continuation);
        this.task = runnable;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Only the Runnable is carried into the new instance.
        return (Continuation<Unit>) (Continuation) new RunOnIoThreadTask(this.task, (Continuation) continuation);
    }
}
