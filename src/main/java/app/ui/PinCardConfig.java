/*
 * True only when the pin_card_use_product_id setting reads 1; the default of 0 gives false.
 */
package app.ui;

public final class PinCardConfig {
    public static boolean isPinCardUseProductId() {
        return SettingsProvider.getPrimaryProvider().getInt(31744, 0, "pin_card_use_product_id", true) == 1;
    }
}
