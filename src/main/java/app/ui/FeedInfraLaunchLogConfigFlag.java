/*
 * Returns the int setting feed_infra_launch_log_config through getIntWithLimit, with 0 and 2
 * before the key; the result is boxed as Integer on each call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

    public final class FeedInfraLaunchLogConfigFlag extends LambdaBase implements Function0 {
        public FeedInfraLaunchLogConfigFlag() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return SettingsProvider.getPrimaryProvider().getIntWithLimit(
                31744, 0, 2, "feed_infra_launch_log_config", true);
        }
    }
