/*
 * Supplies the int setting player_enable_buffer_config, with 0 passed alongside the key, returned
 * boxed rather than converted to a boolean.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PlayerBufferConfigProvider extends Lambda implements Function0 {

    public PlayerBufferConfigProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SettingsManager2.getPrimaryProvider().getIntValue(31744,
                0, "player_enable_buffer_config", true);
    }
}
