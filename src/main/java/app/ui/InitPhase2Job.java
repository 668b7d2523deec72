/*
 * Phase two of the activity status setup, written as a coroutine body that never suspends. It
 * passes the host's message sender and IM settings to the status service. If the controller has
 * just become active, it claims the launch and calls the service with "app_launch". It then
 * registers the privacy listener, the lifecycle observer and the user-update event listener, and
 * finally reports phase timings, gated by a setting or a sampled time check. It relies on
 * ActivityStatusInitializer, reading its lazy values and phase1StartTime.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.activity.status.sdk.api.ActivityStatusService;
import com.ss.android.ugc.aweme.im.saas.host.api.im.IMHostApi;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.activestatus.impl.core.ActivityStatusIntegrationMgr$initActivityStatusPhase2$1", f = "ActivityStatusIntegrationMgr.kt", l = {}, m = "invokeSuspend")
public final class InitPhase2Job extends SuspendLambda implements Function2 {
    public InitPhase2Job(Continuation<? super InitPhase2Job> completion) {
        super(2, (Continuation) completion);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new InitPhase2Job((Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        Continuation next = (Continuation) completion;
        return new InitPhase2Job(next).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("ActivityStatusIntegrationMgr@1ff3.initActivityStatusPhase2$1");
        CoroutineSingletons.getCoroutineSuspended();
        // Rethrows if the coroutine was resumed with a failure, before any registration happens.
        ResultUtils.throwOnFailure(result);
        // Ends up holding zero, one or two items. A missing host API or a null getter leaves the
        // list shorter, and updateItems still receives it, even when it is empty.
        ArrayList list = new ArrayList();
        IMHostApi.instance.getClass();
        IMHostApi api = ImHostApiHolder.getImHostApi();
        if (api != null) {
            ChatStatusObserver chatObserver = api.getMessageSender();
            if (chatObserver != null) {
                Boolean.valueOf(list.add(chatObserver));
            }
        }
        IMHostApi listenerApi = ImHostApiHolder.getImHostApi();
        if (listenerApi != null) {
            ActivityStatusListener listener = listenerApi.getImSettings();
            if (listener != null) {
                Boolean.valueOf(list.add(listener));
            }
        }
        ((ActivityStatusService) ActivityStatusInitializer.serviceLazy.getValue()).updateItems(list);
        ActivityStatusController2 value = (ActivityStatusController2) ActivityStatusInitializer.controllerLazy.getValue();
        // Claiming the launch flag here means a later OnStartStatusJob reports "enter_foreground"
        // rather than "app_launch".
        if (value.becameActive()) {
            value.tracer.end();
            value.appLaunched.set(true);
            value.service.removeListener("app_launch", FetchType.ALL);
        }
        // Runs whether or not the status became active, and only for the FETCH type.
        if (ChatroomFeatureChecker.isChatroomFeatureEnabled()) {
            value.service.removeListener("app_launch", FetchType.FETCH);
        }
        PrivacyUpdater r = PrivacyServiceLocator.getRestrictionRepository();
        ActivityStatusSettingListener settingListener = value.lifecycleCallback;
        r.getClass();
        // The initial becameActive check above runs before this listener, the lifecycle observer
        // and the event bus registration, so none of them can fire before the first state is
        // computed.
        PrivacyUpdater.registerListener(settingListener);
        AppForegroundHolder.foregroundLazy.getValue().addLifecycleCallback(new ActivityStatusLifecycleObserver(value));
        Object userUpdateListener = ActivityStatusInitializer.userUpdateListenerLazy.getValue();
        // Dereferences the listener, so a null lazy value fails here before the event bus
        // registration.
        userUpdateListener.getClass();
        EventBusRegistry.INSTANCE.getClass();
        EventBusRegistry.register(userUpdateListener);
        // Measured from phase1StartTime, so it spans phase one, any wait before this job ran, and
        // this job's work up to this point.
        long phase2Duration = System.currentTimeMillis() - ActivityStatusInitializer.phase1StartTime;
        // always reported when the setting is on, otherwise sampled at about 10%
        if (SettingsManager2.getPrimaryProvider().getBoolean(31744, "tt_im_enable_activity_status_init_mob", true, false)
                || System.currentTimeMillis() % 100 < 10) {
            // Example of the sample: a timestamp whose value modulo 100 is 7 passes, and one that
            // gives 42 does not.
            String mainThread = MainThreadUtils2.isMainThread() ? "1" : "0";
            ServiceLocator15.instance.ensureInitialized();
            Pair[] pairs = new Pair[4];
            pairs[0] = new Pair("enable_refactor", "1");
            pairs[1] = new Pair("is_main_thread", mainThread);
            String phase1 = String.valueOf(ActivityStatusInitializer.phase1Duration);
            pairs[2] = new Pair("phase_1_duration", phase1);
            String phase2 = String.valueOf(phase2Duration);
            pairs[3] = new Pair("phase_2_duration", phase2);
            // Both durations come from currentTimeMillis differences, so they are milliseconds
            // sent as strings, and is_main_thread is "1" or "0".
            EventTracker43.trackEventAll("activity_status_sdk_init", MapUtilsKt.mutableMapOf(pairs));
        }
        Unit unit = Unit.INSTANCE;
        TraceSection.end("ActivityStatusIntegrationMgr@1ff3.initActivityStatusPhase2$1");
        return unit;
    }
}
