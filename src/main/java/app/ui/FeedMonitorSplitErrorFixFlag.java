/*
 * Returns the int setting feed_monitor_split_error_fix_exp through getIntWithLimit, with 0 and 2
 * before the key; this is the raw value behind the enabled gate.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

    public final class FeedMonitorSplitErrorFixFlag extends LambdaBase implements Function0 {
        public FeedMonitorSplitErrorFixFlag() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return SettingsProvider.getPrimaryProvider().getIntWithLimit(
                31744, 0, 2, "feed_monitor_split_error_fix_exp", true);
        }
    }
