/*
 * Returns the boolean setting player_setting_save_last_player_config from the primary provider,
 * boxed, and read again on each invoke() call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

    public final class PlayerSaveLastConfigFlag extends LambdaBase implements Function0 {
        public PlayerSaveLastConfigFlag() {
            super(0);
        }
        
        @Override
        public final Object invoke() {
            return SettingsProvider.getPrimaryProvider().getBoolean(
                31744, "player_setting_save_last_player_config", true, false);
        }
    }
