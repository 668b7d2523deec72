/*
 * Returns the int setting feed_dynamic_feature_exp, passing 1 before the key and false as the last
 * argument, unlike the neighbouring int flags.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

    public final class FeedDynamicFeatureExpFlag extends LambdaBase implements Function0 {
        public FeedDynamicFeatureExpFlag() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return SettingsProvider.getPrimaryProvider().getInt(
                31744, 1, "feed_dynamic_feature_exp", false);
        }
    }
