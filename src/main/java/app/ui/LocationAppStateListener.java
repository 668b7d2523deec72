/*
 * Singleton lifecycle listener that forwards background and foreground events to
 * LocationServices.locationClient. It flushes MethodIDManager when its record check passes and
 * does nothing on app start.
 */
package app.ui;

import com.bytedance.pumbaa.utility.method_id.MethodIDManager;

public final class LocationAppStateListener implements LifecycleCallback {
    public static final LocationAppStateListener INSTANCE = new LocationAppStateListener();

    @Override
    public final void onAppBackground() {
        LocationServices.locationClient.onAppBackground();
    }

    @Override
    public final void reclaimMethodIds() {
        // flush runs only when shouldRecord returns true for this id.
        boolean shouldRecord = MethodIDManager.shouldRecord(196678);
        if (shouldRecord) {
            MethodIDManager.flush();
        }
    }

    @Override
    public final void onAppStart() {
    }

    @Override
    public final void onAppForeground() {
        LocationServices.locationClient.onAppForeground();
    }
}
