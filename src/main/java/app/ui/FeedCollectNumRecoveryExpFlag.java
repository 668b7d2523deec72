/*
 * Returns the boolean setting feed_collect_num_recovery_exp from the primary provider as a boxed
 * Boolean, read afresh on each invoke() call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

    public final class FeedCollectNumRecoveryExpFlag extends LambdaBase implements Function0 {
        public FeedCollectNumRecoveryExpFlag() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return SettingsProvider.getPrimaryProvider().getBoolean(
                31744, "feed_collect_num_recovery_exp", true, false);
        }
    }
