package app.ui;

/**
 * Caches first_frame_delay_time_option at class load, passing 16 where sibling lookups pass 0.
 */
public final class FirstFrameDelayTimeOption {
    public final static int value = SettingsManager2.getPrimaryProvider().getInt(31744, 16, "first_frame_delay_time_option", true);
}
