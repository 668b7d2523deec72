/*
 * Zero-argument function that reads the integer setting "player_ab_block_type" through the primary
 * settings provider; PlayerAbConfig wraps it in a Lazy, so it is evaluated once there.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PlayerAbBlockTypeFlag extends Lambda implements Function0 {

    public PlayerAbBlockTypeFlag() {
        super(0);
    }

    @Override
    public Object invoke() {
        return SettingsManager2.getPrimaryProvider().getIntValue(
                31744, 0, "player_ab_block_type", true);
    }
}
