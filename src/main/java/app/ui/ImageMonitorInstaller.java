package app.ui;

public final class ImageMonitorInstaller {

    // Wraps the builder's monitor listener with a reporting one when the setting is on.
    public static void attachMonitor(LightenImageRequestBuilder builder, String tag, String scene) {
        // The setting value must be a Number, or this cast throws.
        int enabled = ((Number) ImageMonitorSetting.value.getValue()).intValue();

        // Any value other than 1 leaves the builder untouched. The previous listener, possibly
        // null, becomes the delegate.
        if (enabled == 1) {
            ImageMonitorListener originalDecoder = builder.monitorListener;
            ImageMonitorListener monitor = new NoticeImageMonitor(tag, scene, originalDecoder);
            builder.monitorListener = monitor;
        }
    }
}
