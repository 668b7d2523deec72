/*
 * Zero-argument lambda that reads the enable_feed_data_min_gap_monitor boolean setting on every
 * invoke; FeedDataMinGapMonitorHolder wraps it in a Lazy so the read happens once.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FeedDataMinGapMonitorFlag extends Lambda<Boolean> implements Function0<Boolean> {
    public FeedDataMinGapMonitorFlag() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return SettingsManager2.getPrimaryProvider().getBooleanValue(31744, "enable_feed_data_min_gap_monitor", false, false);
    }
}
