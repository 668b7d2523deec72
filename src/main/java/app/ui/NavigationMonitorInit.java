/*
 * A lambda that sets up navigation monitoring when the navigation_monitor_v1 setting is on. It
 * creates and registers one PageNavigationTracker for lifecycle callbacks. It also registers the
 * listeners for the page-navigation and SAF-reuse events with AssemMonitor at rate 1.0.
 */
package app.ui;

import com.ss.android.ugc.aweme.SAFExtensionKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigationMonitorInit extends AbstractLambda implements Function0 {
    public NavigationMonitorInit() {
        super(0);
    }

    @Override
    public final Object invoke() {
        boolean isEnabled = SettingsManager2.getPrimaryProvider().getBoolean(31744, "navigation_monitor_v1", true, false);
        if (true == isEnabled) {
            // The static instance check keeps repeat invocations from creating a second tracker or
            // registering callbacks twice. The two listener registrations below sit outside this
            // check and run on each enabled invocation.
            if (PageNavigationTracker.instance == null) {
                PageNavigationTracker tracker = new PageNavigationTracker();
                PageNavigationTracker.instance = tracker;
                SAFExtensionKt.registerLifecycleCallbacks(tracker);
            }
            AssemMonitor.registerListener(PageNavigationPerformanceEventType.INSTANCE, 1.0f, new NavigationPageListener());
            AssemMonitor.registerListener(SafReuseEventType.INSTANCE, 1.0f, new SafReuseListener());
        }
        return Unit.INSTANCE;
    }
}
