/*
 * Reads the integer setting "tt_follow_tab_disable_live_in_skylight" from the primary provider,
 * with 0 passed beside the key, returned boxed.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FollowTabLiveSupplier extends LambdaBase implements Function0 {
    public FollowTabLiveSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SettingsProvider.getPrimaryProvider().getInt(31744, 0, "tt_follow_tab_disable_live_in_skylight", true);
    }
}
