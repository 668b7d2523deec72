/*
 * Coroutine body that calls initService on the captured ActivityStatusProvider, passing the
 * captured ActivityStatusContainer, then completes with Unit without suspending. invoke first
 * builds a fresh instance through create with the same captured pair and runs invokeSuspend on it,
 * so each run gets its own continuation state. TraceLogger begin and end calls with one shared
 * label bracket the work.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.activity.status.sdk.core.ActivityStatusContainer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.activity.status.sdk.core.ActivityStatusContainer$initService$1", f = "ActivityStatusContainer.kt", l = {}, m = "invokeSuspend")
public final class ActivityStatusInitContinuation extends SuspendLambda implements Function2 {
    public final ActivityStatusContainer $this_initService;
    public final ActivityStatusProvider $this_run;

    public ActivityStatusInitContinuation(ActivityStatusProvider activityStatusProvider, ActivityStatusContainer activityStatusContainer, Continuation<? super ActivityStatusInitContinuation> ks) {
        // Arity 2 matches the two-argument invoke required by Function2.
        super(2, (Continuation) ks);
        this.$this_run = activityStatusProvider;
        this.$this_initService = activityStatusContainer;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> ks) {
        return (Continuation<Unit>) (Continuation) new ActivityStatusInitContinuation(this.$this_run, this.$this_initService, (Continuation) ks);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ActivityStatusInitContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ActivityStatusContainer@bcc.initService$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume result is rethrown here, so initService runs only on a successful start.
        ResultKt.throwOnFailure(obj);
        this.$this_run.initService(this.$this_initService);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ActivityStatusContainer@bcc.initService$1");
        return unit;
    }
}
