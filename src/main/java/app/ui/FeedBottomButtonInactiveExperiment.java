/*
 * Returns the int setting feed_bottom_button_inactive_experiment from the primary provider, boxed
 * as Integer, passing 0 before the key.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

    public final class FeedBottomButtonInactiveExperiment extends LambdaBase implements Function0 {
        public FeedBottomButtonInactiveExperiment() {
            super(0);
        }
        
        @Override
        public final Object invoke() {
            return SettingsProvider.getPrimaryProvider().getInt(
                31744, 0, "feed_bottom_button_inactive_experiment", true);
        }
    }
