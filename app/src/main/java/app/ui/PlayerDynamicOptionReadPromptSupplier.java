/*
 * Reads the boolean player_dynamic_option_read_prompt from the primary provider. Unlike most
 * neighbours, which pass false, it passes true as the last argument.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PlayerDynamicOptionReadPromptSupplier extends Lambda implements Function0 {
    public PlayerDynamicOptionReadPromptSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SettingsManager2.getPrimaryProvider().getBoolean(31744, "player_dynamic_option_read_prompt", true, true);
    }
}
