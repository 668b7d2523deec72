/*
 * Lazy supplier that turns the "feed_monitor_split_exp" integer setting into a boolean.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FeedMonitorSplitExpSupplier extends Lambda<Boolean> implements Function0<Boolean> {
    public FeedMonitorSplitExpSupplier() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        // Only the exact value 1 gives true; 0, 2 or any other value gives false.
        return SettingsManager2.getPrimaryProvider().getIntSetting(31744, 0, 2, "feed_monitor_split_exp", true) == 1;
    }
}
