/*
 * Static holder for the profile-usage lazies (repository, monitor flag, usage JSON, two concurrent
 * maps, template) and the pending-usage flag. Its static initializer creates each lazy and
 * registers ActivityPauseMonitor, so the first use of this class starts watching activity pauses.
 */
package app.ui;

import java.util.Set;

public final class ProfileUsageState {
    public static final DeferredValue usageKevaRepo;
    public static final DeferredValue monitorDisabled;
    public static final DeferredValue usageJson;
    public static final DeferredValue groupUsageMap;
    public static final DeferredValue usageConcurrentMap;
    public static final DeferredValue usageTemplate;

    public static Set<String> profileKeys;
    /**
     * Volatile so a write from any thread is seen when ActivityPauseMonitor checks and clears it
     * on the main thread.
     */
    public static volatile boolean hasPendingUsage;

    static {
        boolean pending = hasPendingUsage;

        usageKevaRepo = LazyFactory.createLazy(new UsageKevaRepoFactory());
        monitorDisabled = LazyFactory.createLazy(new MonitorDisabledLoader());
        usageJson = LazyFactory.createLazy(new UsageJsonLoader());
        groupUsageMap = LazyFactory.createLazy(new GroupUsageMapFactory());
        usageConcurrentMap = LazyFactory.createLazy(new UsageConcurrentMapFactory());
        usageTemplate = LazyFactory.createLazy(new UsageTemplateFactory());

        // The static initializer runs once per class load, so a single monitor is registered.
        ApplicationProvider.getApplication().registerActivityLifecycleCallbacks(new ActivityPauseMonitor());
    }
}
