/*
 * Supplies connect_pool_strategy_value as a boxed integer. Nothing is cached here, so each invoke
 * queries the primary provider again, with 0 beside the key.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConnectPoolStrategyValueSupplier extends Lambda<Integer> implements Function0<Integer> {
    public ConnectPoolStrategyValueSupplier() {
        super(0);
    }

    @Override
    public final Integer invoke() {
        return Integer.valueOf(SettingsManager2.getPrimaryProvider().getInt(31744, 0, "connect_pool_strategy_value", true));
    }
}
