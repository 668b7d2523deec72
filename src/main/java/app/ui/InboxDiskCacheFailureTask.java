/*
 * Delivers a negative outcome of disk cache initialisation to a caller-supplied callback from
 * inside a suspend body. The task captures only the callback. create rebinds it to a new
 * continuation, invoke creates that copy and runs it with Unit, and invokeSuspend calls the
 * callback with false inside a trace section.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import sio.SuspendBody;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.base.util.InboxSkylightStoryDataCenter$tryInitDiskCacheData$1$2", f = "SkylightStoryDataCenter.kt", l = {}, m = "invokeSuspend")
public final class InboxDiskCacheFailureTask extends SuspendTask implements Function2 {
    public final Function1<Boolean, Unit> callback;

    @Override
    public final TaskContinuation<Unit> create(Object value, TaskContinuation<?> continuation) {
        return (TaskContinuation<Unit>) (TaskContinuation) new InboxDiskCacheFailureTask(this.callback, (TaskContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SuspendBody) create(obj, (TaskContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("InboxSkylightStoryDataCenter@fba4.tryInitDiskCacheData$1$2");
        SuspendMarkers.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // The value is fixed at false whatever the cache state, unlike InboxDiskCacheSuccessTask,
        // which asks the data center.
        this.callback.invoke(false);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("InboxSkylightStoryDataCenter@fba4.tryInitDiskCacheData$1$2");
        return unit;
    }

    public InboxDiskCacheFailureTask(Function1<? super Boolean, Unit> function1, TaskContinuation<? super InboxDiskCacheFailureTask> continuation) {
        super(2, (TaskContinuation) continuation);
        // The cast narrows the wildcard parameter type to the field's Function1<Boolean, Unit>, so
        // invoke can pass a plain Boolean.
        this.callback = (Function1<Boolean, Unit>) function1;
    }
}
