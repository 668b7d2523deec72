/*
 * The coroutine body launched on each app stop. It recomputes the controller's active flag, which
 * is now false because the app has left the foreground. It closes the status with reason
 * "enter_background" only when that recomputation turned the flag from active to inactive. The
 * body never suspends.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.activestatus.impl.core.ActivityStatusServiceController$init$1$onStop$1", f = "ActivityStatusServiceController.kt", l = {}, m = "invokeSuspend")
public final class OnStopStatusJob extends SuspendLambda implements Function2 {
    public final ActivityStatusController2 controller;

    public OnStopStatusJob(ActivityStatusController2 statusController, Continuation<? super OnStopStatusJob> completion) {
        super(2, (Continuation) completion);
        controller = statusController;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each create pairs a new job with the same controller, so every stop event gets its own
        // job instance.
        return (Continuation<Unit>) (Continuation) new OnStopStatusJob(controller, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CoroutineScope) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("ActivityStatusServiceController@605d.init$1$onStop$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        controller.tracer.end();
        // Example: a stop while a forced close is set finds the flag already false, so
        // becameInactive returns false and nothing is closed.
        if (!controller.becameInactive()) {
            Unit unit = Unit.INSTANCE;
            TraceSection.end("ActivityStatusServiceController@605d.init$1$onStop$1");
            return unit;
        }
        // Reached only on a real active-to-inactive edge, so repeated stop events send at most one
        // close.
        controller.service.closeStatus("enter_background", FetchType.ALL);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("ActivityStatusServiceController@605d.init$1$onStop$1");
        return unit;
    }
}
