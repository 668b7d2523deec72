/*
 * Reads the boolean setting ec_shop_use_custom_dot_ability_enable from the primary provider each
 * time invoke() runs.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

    public final class EcShopCustomDotAbilityFlag extends LambdaBase implements Function0 {
        public EcShopCustomDotAbilityFlag() {
            super(0);
        }
        
        @Override
        public final Object invoke() {
            try {
                return SettingsProvider.getPrimaryProvider().getBoolean(
                    31744, "ec_shop_use_custom_dot_ability_enable", true, false);
            } catch (Throwable e) {
                // Catching Throwable means any provider failure, even an Error, yields false
                // rather than propagating to the caller.
                return false;
            }
        }
    }
