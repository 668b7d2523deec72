/*
 * Supplies player_socket_dynamic_timeout_strategy_enable as a boxed integer rather than a boolean.
 * Each invoke re-reads it from the primary provider, with 0 beside the key.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SocketDynamicTimeoutStrategySupplier extends Lambda<Integer> implements Function0<Integer> {
    public SocketDynamicTimeoutStrategySupplier() {
        super(0);
    }

    @Override
    public final Integer invoke() {
        return Integer.valueOf(SettingsManager2.getPrimaryProvider().getInt(31744, 0, "player_socket_dynamic_timeout_strategy_enable", true));
    }
}
