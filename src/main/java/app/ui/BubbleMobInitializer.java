/*
 * Wires up bubble stay-time tracking for a host activity, as a traced task that rethrows only
 * non-ignorable throwables. initTracking first queues a BubbleCacheLoader to report stay times
 * saved during an earlier background. It then registers TabChangeListener5 when the activity has a
 * main scope with a home-tab ability. Finally it subscribes the page resume and stop callbacks on
 * the shared lifecycle hub.
 */
package app.ui;

import com.bytedance.tiktok.homepage.mainfragment.HomeTabAbility;
import com.ss.android.ugc.aweme.scope.MainActivityScope;

public final class BubbleMobInitializer implements Runnable {
    public final HostActivity activity;

    @Override
    public final void run() {
        TraceLogger.begin("BubbleMobHelper@cd07.init$1");
        try {
            initTracking();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("BubbleMobHelper@cd07.init$1");
    }

    public BubbleMobInitializer(HostActivity activity) {
        this.activity = activity;
    }

    public final void initTracking() {
        SaveBubblesAction saveBubblesAction = new SaveBubblesAction();
        // The loader runs on the executor, so it can finish before or after the listeners below
        // are registered.
        ExecutorHolder11.getExecutor().submit(new BubbleCacheLoader(saveBubblesAction));
        MainActivityScope activityScope = MainActivityScopes.fromActivity(activity);
        // Without a main activity scope or a home-tab ability, tab changes go untracked, but the
        // page callbacks are still subscribed.
        if (activityScope != null) {
            HomeTabAbility homeTabAbility = HomeTabAbilityKt.getHomeTabAbility(activityScope);
            if (homeTabAbility != null) {
                homeTabAbility.addTabChangeListener(new TabChangeListener5(TooltipManager.INSTANCE));
            }
        }
        TooltipManager tooltipManager = TooltipManager.INSTANCE;
        PageLifecycleHub activityEventHub = ActivityStack2.getHub();
        activityEventHub.getResumeEvents().subscribe(new PageResumeCallback<>(tooltipManager));
        activityEventHub.getStopEvents().subscribe(new PageStopCallback<>(tooltipManager));
    }
}
