/*
 * Coroutine body that runs handleRemainingPagedRead on the stored InboxSkylightStoryDataCenter
 * inside a begin/end trace span. invoke rebuilds the job through create for the given completion
 * and runs the copy with Unit; the value passed to create is ignored.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.BaseContinuation;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.base.util.InboxSkylightStoryDataCenter$startRemainingPagedRead$1$3", f = "SkylightStoryDataCenter.kt", l = {}, m = "invokeSuspend")
public final class InboxRemainingReadJob extends SuspendLambda implements Function2 {
    // The only captured state, handed unchanged to each copy and to the static handler.
    public final InboxSkylightStoryDataCenter dataCenter;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("InboxSkylightStoryDataCenter@fba4.startRemainingPagedRead$1$3");
        CoroutineSingletons.getCoroutineSuspended();
        // A failed incoming result is rethrown before the handler runs.
        ResultUtils.throwOnFailure(result);
        InboxSkylightStoryDataCenter.handleRemainingPagedRead(dataCenter);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("InboxSkylightStoryDataCenter@fba4.startRemainingPagedRead$1$3");
        return unit;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Runs invokeSuspend on the fresh copy, not on this instance.
        return ((BaseContinuation) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public InboxRemainingReadJob(final InboxSkylightStoryDataCenter dataCenter, final Continuation<? super InboxRemainingReadJob> continuation) {
        super(2, (Continuation) continuation);
        this.dataCenter = dataCenter;
    }

    @Override
    public final Continuation<Unit> create(final Object value, final Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new InboxRemainingReadJob(this.dataCenter, (Continuation) continuation);
    }
}
