/*
 * Reads the integer setting player_option_read_opt from the primary provider, passing 1 and true
 * beside the key.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PlayerOptionReadOptSupplier extends Lambda implements Function0 {
    public PlayerOptionReadOptSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SettingsManager2.getPrimaryProvider().getInt(31744, 1, "player_option_read_opt", true);
    }
}
