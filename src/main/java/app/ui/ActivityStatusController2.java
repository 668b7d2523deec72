/*
 * Tracks whether activity status counts as active. It is active only while the app is in the
 * foreground, the activity-status privacy setting is on and no forced close is set. becameActive
 * and becameInactive save the old flag, recompute it and report only the edge of a change, so
 * callers act once per transition rather than on every event. The controller also owns a coroutine
 * scope on a shared executor, a launch flag and a settings listener that refers back to it.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.activity.status.sdk.api.ActivityStatusService;
import com.ss.android.ugc.aweme.im.saas.host.api.im.IIMPrivacySettings;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ActivityStatusController2 {
    public final IIMPrivacySettings privacySettings;
    public final BatchedListDispatcher tracer;
    public final ActivityStatusService service;
    public final CoroutineContextHolder scope;
    public final AtomicBoolean appLaunched;
    public boolean activeStatusActivated;
    public final ActivityStatusSettingListener lifecycleCallback;
    /**
     * Volatile so a value written by forceCloseActivityStatus on one thread is seen when the flag
     * is recalculated on another.
     */
    public volatile boolean forceClosed;

    public final void recalculateActiveStatus() {
        boolean isAppForeground = AppForegroundHolder.foregroundLazy.getValue().isForeground();
        boolean isActivityStatusOn = ImPrivacyResolver.isActivityStatusOn(this.privacySettings);
        BatchedListDispatcher perf = this.tracer;
        StringBuilderUtils.finish(StringBuilderUtils.newBuilder().append("calculateIsActiveStatusActivated isActiveStatusActivated=").append(this.activeStatusActivated).append(" isAppForeground=").append(isAppForeground).append(" isActivityStatusOn=").append(isActivityStatusOn).append(" hasForceClose=").append(this.forceClosed));
        perf.end();
        // The diagnostic string above is built from the old flag before this reassignment. Every
        // caller must go through here rather than set the flag directly, or the transition checks
        // compare against stale state.
        this.activeStatusActivated = isAppForeground && isActivityStatusOn && !this.forceClosed;
    }

    public ActivityStatusController2(IIMPrivacySettings settings, BatchedListDispatcher tracer, ActivityStatusService service) {
        ExecutorService executor = ViewUtils5.getExecutor();
        // Lifecycle jobs launched on this scope run on the executor from ViewUtils5, combined with
        // a new job from JobFactory.
        ScopeHolder holder = CoroutineScopeFactory2.create(new ExecutorDispatcher3(executor).plus(JobFactory.create()));
        this.privacySettings = settings;
        this.tracer = tracer;
        this.service = service;
        this.scope = holder;
        // Starts false. The first caller to claim it with getAndSet(true) or set(true) is the one
        // that reports the app launch.
        this.appLaunched = new AtomicBoolean(false);
        this.lifecycleCallback = new ActivityStatusSettingListener(this);
    }

    public final boolean becameActive() {
        boolean prevShouldDisplay = this.activeStatusActivated;
        recalculateActiveStatus();
        // Example: the flag was false and is now true, so this returns true. If it was true and is
        // still true, it returns false, so a second foreground event fires nothing.
        return this.activeStatusActivated && !prevShouldDisplay;
    }

    public final boolean becameInactive() {
        boolean prevShouldDisplay = this.activeStatusActivated;
        recalculateActiveStatus();
        // Example: the flag was true and is now false, so this returns true. If it was already
        // false, for instance after a forced close, it returns false.
        return !this.activeStatusActivated && prevShouldDisplay;
    }
}
