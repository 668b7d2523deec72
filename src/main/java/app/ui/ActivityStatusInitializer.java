/*
 * Runs phase one of the activity status setup when the class is first loaded, and holds the lazy
 * values that the other classes read. The static block always stamps phase1StartTime. Only when
 * the IM feature gate passes does it install the service observer, attach the contact-change and
 * user-update callbacks and record phase1Duration, which InitPhase2Job later reports.
 * forceCloseActivityStatus lets callers override the status, and it acts on the service only when
 * the controller's active flag actually changes.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.activity.status.sdk.api.ActivityStatusService;
import com.ss.android.ugc.aweme.im.saas.host.api.im.contact.ISaasUserUpdateMonitor;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ActivityStatusInitializer {
    /**
     * Stays 0 when the feature gate fails, because only the supported branch writes it.
     */
    public static volatile long phase1Duration = 0L;
    public static volatile long phase1StartTime = 0L;
    public static final BatchedListDispatcher logger;
    public static final DeferredValue2 serviceLazy;
    public static final DeferredValue2 privacySettingsLazy;
    public static final DeferredValue2 controllerLazy;
    public static final AtomicBoolean initialized;
    public static final DeferredValue2 userUpdateMonitorLazy;
    public static final DeferredValue2 userUpdateListenerLazy;

    public static final void forceCloseActivityStatus(boolean z) {
        ActivityStatusController2 value = (ActivityStatusController2) controllerLazy.getValue();
        BatchedListDispatcher tracer = value.tracer;
        StringBuilderUtils.finish(StringBuilderUtils.newBuilder().append("forceCloseActivityStatus ").append(z));
        tracer.end();
        // This must be written before becameInactive or becameActive runs, since the recalculation
        // reads it. A value of true forces the active flag to false whatever the foreground state
        // or setting.
        value.forceClosed = z;
        if (z) {
            // Calls closeStatus with "manual_shut_down" only if the status was active just before
            // the forced close.
            if (value.becameInactive()) {
                value.service.closeStatus("manual_shut_down", FetchType.ALL);
            }
        } else if (value.becameActive()) {
            // getAndSet claims the launch flag. If no launch was recorded yet, this reopen is
            // reported as "app_launch"; otherwise it is reported as "manual_open".
            String reason = value.appLaunched.getAndSet(true) ? "manual_open" : "app_launch";
            value.service.removeListener(reason, FetchType.ALL);
            return;
        }
    }

    static {
        logger = new BatchedListDispatcher("[AS][Init]", null, 6);
        serviceLazy = LazyFactory2.lazy(new ActivityStatusLambda());
        privacySettingsLazy = LazyFactory2.lazy(new ImHostApiProvider2());
        controllerLazy = LazyFactory2.lazy(new ActivityStatusControllerFactory());
        initialized = new AtomicBoolean(false);
        userUpdateMonitorLazy = LazyFactory2.lazy(new UserUpdateMonitorProvider());
        userUpdateListenerLazy = LazyFactory2.lazy(new UserUpdateListenerProvider());
        ContactChangeCallback contactCallback = new ContactChangeCallback();
        UserUpdateCallback userCallback = new UserUpdateCallback();
        // Timing starts before the service locator initialization, so phase1Duration includes that
        // work as well as the observer setup.
        phase1StartTime = System.currentTimeMillis();
        ServiceLocator15.instance.initialize();
        // When this check fails, none of the callbacks are attached and the lazy service is not
        // touched here.
        if (ImFeatureGate.isSupported(AppContextProvider2.getContext())) {
            logger.end();
            ((ActivityStatusService) serviceLazy.getValue()).setObserver(new ActivityStatusObserver());
            phase1Duration = System.currentTimeMillis() - phase1StartTime;
            ISaasUserUpdateMonitor monitor = (ISaasUserUpdateMonitor) userUpdateMonitorLazy.getValue();
            if (monitor != null) {
                // A null monitor skips contact-change tracking, but the user-update callback below
                // is still attached.
                monitor.addCallback(contactCallback);
            }
            ((UserUpdateListener2) userUpdateListenerLazy.getValue()).callback = userCallback;
            StringBuilderUtils.finish(StringBuilderUtils.newBuilder().append("init refactored activity status module end, duration (")
                    .append(System.currentTimeMillis() - phase1StartTime).append(')'));
        }
    }
}
