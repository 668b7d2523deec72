/*
 * Reads the integer setting "show_engagement_count_value_key" from the primary provider, with 0
 * passed beside the key, returned boxed.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class EngagementCountSupplier extends LambdaBase implements Function0 {
    public EngagementCountSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SettingsProvider.getPrimaryProvider().getInt(31744, 0, "show_engagement_count_value_key", true);
    }
}
