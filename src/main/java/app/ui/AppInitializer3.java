/*
 * Enables LoadRetreatTracker and registers a new BtmPageLifecycleCallback with PageManager on
 * every construction.
 */
package app.ui;

public final class AppInitializer3 {
    public static String cachedValue;

    public AppInitializer3() {
        TrackerState state = LoadRetreatTracker.state;
        LoadRetreatTracker.enabled = true;

        // 设置页面生命周期监听
        PageManager.addListener(new BtmPageLifecycleCallback());
    }
}
