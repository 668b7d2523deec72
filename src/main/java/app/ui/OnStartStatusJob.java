/*
 * The coroutine body launched on each app start. It labels the event "app_launch" the first time
 * the launch flag is claimed and "enter_foreground" after that. When the chatroom feature is on,
 * it calls the service with that reason for FETCH. If the controller has just become active, it
 * calls the service again for ALL. The body never suspends, so one invokeSuspend pass completes
 * it.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.activestatus.impl.core.ActivityStatusServiceController$init$1$onStart$1", f = "ActivityStatusServiceController.kt", l = {}, m = "invokeSuspend")
public final class OnStartStatusJob extends SuspendLambda implements Function2 {
    public final ActivityStatusController2 controller;

    public OnStartStatusJob(ActivityStatusController2 statusController, Continuation<? super OnStartStatusJob> completion) {
        super(2, (Continuation) completion);
        controller = statusController;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new OnStartStatusJob(controller, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((OnStartStatusJob) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("ActivityStatusServiceController@605d.init$1$onStart$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        controller.tracer.end();
        // the first start after process launch is reported as a launch
        String reason;
        // getAndSet reads and claims the flag in one atomic step. Once this job, InitPhase2Job or
        // forceCloseActivityStatus has set it, every later start reports "enter_foreground".
        if (!controller.appLaunched.getAndSet(true)) {
            reason = "app_launch";
        } else {
            reason = "enter_foreground";
        }
        // The FETCH call does not depend on the active flag, so it can run even while the status
        // stays inactive.
        if (ChatroomFeatureChecker.isChatroomFeatureEnabled()) {
            controller.service.removeListener(reason, FetchType.FETCH);
        }
        // Example: a start while the privacy setting is off keeps the flag false, so at most the
        // FETCH call is made.
        if (!controller.becameActive()) {
            Unit unit = Unit.INSTANCE;
            TraceSection.end("ActivityStatusServiceController@605d.init$1$onStart$1");
            return unit;
        }
        if (!controller.appLaunched.getAndSet(true)) {
            controller.service.removeListener(reason, FetchType.ALL);
        } else {
            controller.service.removeListener(reason, FetchType.ALL);
        }
        Unit unit = Unit.INSTANCE;
        TraceSection.end("ActivityStatusServiceController@605d.init$1$onStart$1");
        return unit;
    }
}
