/*
 * Reports whether the disk cache is ready to a caller-supplied callback, as a two-argument suspend
 * body. It captures the callback and the data center. create passes both to a new task for the
 * given continuation, and invoke creates that task and runs it with Unit. invokeSuspend asks the
 * data center for its readiness inside a trace section and forwards the answer.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import sio.SuspendBody;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.base.util.InboxSkylightStoryDataCenter$tryInitDiskCacheData$1$1", f = "SkylightStoryDataCenter.kt", l = {}, m = "invokeSuspend")
public final class InboxDiskCacheSuccessTask extends SuspendTask implements Function2 {
    public final Function1<Boolean, Unit> callback;
    public final InboxSkylightStoryDataCenter dataCenter;

    @Override
    public final TaskContinuation<Unit> create(Object value, TaskContinuation<?> continuation) {
        Function1<Boolean, Unit> function1 = this.callback;
        // The constructor's parameter order is data center, continuation, callback, which differs
        // from the field order.
        return (TaskContinuation<Unit>) (TaskContinuation) new InboxDiskCacheSuccessTask(this.dataCenter, (TaskContinuation) continuation, function1);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SuspendBody) create(obj, (TaskContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("InboxSkylightStoryDataCenter@fba4.tryInitDiskCacheData$1$1");
        SuspendMarkers.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // Readiness is read when the body runs, so the callback sees the cache state at that
        // moment rather than when the task was built.
        this.callback.invoke(this.dataCenter.isDiskCacheReady());
        Unit unit = Unit.INSTANCE;
        TraceSection.end("InboxSkylightStoryDataCenter@fba4.tryInitDiskCacheData$1$1");
        return unit;
    }

    public InboxDiskCacheSuccessTask(InboxSkylightStoryDataCenter data, TaskContinuation continuation, Function1 function1) {
        super(2, continuation);
        this.callback = function1;
        this.dataCenter = data;
    }
}
