/*
 * Reads feed_downgrade_component_v2_switch through getIntOpt, passing 0 and 2 before the key and
 * true after it. The holder's lazy caches the result.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FeedDowngradeComponentV2SwitchSupplier extends Lambda implements Function0 {
    public FeedDowngradeComponentV2SwitchSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SettingsManager2.getPrimaryProvider().getIntOpt(31744, 0, 2, "feed_downgrade_component_v2_switch", true);
    }
}
