/*
 * Derives a boolean from the holder's raw feedMonitorSplitErrorFix value: any non-zero int, such
 * as 1 or 2, gives true, and 0 gives false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

    public final class FeedMonitorSplitErrorFixEnabled extends LambdaBase implements Function0 {
        public FeedMonitorSplitErrorFixEnabled() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return ((Number) FeedMonitorSplitErrorFixHolder.feedMonitorSplitErrorFix.getValue()).intValue() != 0;
        }
    }
