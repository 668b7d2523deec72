/*
 * The coroutine body that the lifecycle observer launches on destroy. It clears the share
 * manager's bus, then recomputes the controller's active flag, and only if that turns the flag
 * from active to inactive does it close the status with reason "app_kill". The body never
 * suspends, so one invokeSuspend pass completes the job.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.activestatus.impl.core.ActivityStatusServiceController$init$1$onDestroy$1", f = "ActivityStatusServiceController.kt", l = {}, m = "invokeSuspend")
public final class OnDestroyStatusJob extends SuspendLambda implements Function2 {
    public final ActivityStatusController2 controller;

    public OnDestroyStatusJob(ActivityStatusController2 statusController, Continuation<? super OnDestroyStatusJob> completion) {
        super(2, (Continuation) completion);
        controller = statusController;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each create builds a new job for the same controller; invoke then runs it at once with
        // Unit.
        return (Continuation<Unit>) (Continuation) new OnDestroyStatusJob(controller, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CoroutineScope) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("ActivityStatusServiceController@605d.init$1$onDestroy$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        controller.tracer.end();
        IMAlveVexApi.INSTANCE.getClass();
        // The bus is cleared on every destroy, whatever the status state.
        ShareManagerHolder.getManager().getBus().clear();
        controller.tracer.end();
        // Example: if an earlier onStop already closed the status with "enter_background", the
        // flag is already false and no second close is sent.
        if (!controller.becameInactive()) {
            Unit unit = Unit.INSTANCE;
            TraceSection.end("ActivityStatusServiceController@605d.init$1$onDestroy$1");
            return unit;
        }
        controller.service.closeStatus("app_kill", FetchType.ALL);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("ActivityStatusServiceController@605d.init$1$onDestroy$1");
        return unit;
    }
}
