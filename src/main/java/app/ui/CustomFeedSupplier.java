/*
 * Reads the boolean setting "show_custom_feed_feature" from the primary provider and returns it
 * boxed for CustomFeedHolder's lazy wrapper.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class CustomFeedSupplier extends LambdaBase implements Function0 {
    public CustomFeedSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SettingsProvider.getPrimaryProvider().getBoolean(31744, "show_custom_feed_feature", true, false);
    }
}
