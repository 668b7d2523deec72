/*
 * Function object that reads the flash_feed_monitor settings entry as a FlashFeedPBMonitor and
 * passes the holder's default monitor as the fallback.
 */
package app.ui;

import com.ss.android.ugc.aweme.ml.feature.flash.FlashFeedPBMonitor;

import kotlin.jvm.functions.Function0;

/**
 * Initializer for the flash feed PB monitor configuration.
 */
public final class FlashFeedMonitorInit extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        SettingsManager2 instance = SettingsManager2.getPrimaryProvider();
        Class<FlashFeedPBMonitor> type = FlashFeedPBMonitor.class;
        Object cfg = instance.getSettingsValue(type, FlashFeedMonitorHolder.defaultMonitor, "flash_feed_monitor", true);
        // If the settings call returns null, the holder's default is returned in its place.
        return cfg != null ? cfg : FlashFeedMonitorHolder.defaultMonitor;
    }

    public FlashFeedMonitorInit() {
        super(0);
    }
}
