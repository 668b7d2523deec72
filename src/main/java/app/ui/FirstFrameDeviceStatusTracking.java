/*
 * Returns the boolean studio_add_device_status_to_first_frame_event_tracking, false when unset.
 */
package app.ui;

public final class FirstFrameDeviceStatusTracking {
    static {
        new FirstFrameDeviceStatusTracking();
    }

    public static final boolean isFirstFrameDeviceStatusTrackingEnabled() {
        return SettingsProvider.getPrimaryProvider().getBooleanValue(31744, "studio_add_device_status_to_first_frame_event_tracking", true, false);
    }
}
