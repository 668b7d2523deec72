/*
 * Returns the boolean ec_tryon_entrance_sku from the primary SettingsProvider, defaulting to
 * false.
 */
package app.ui;

public final class EcTryonEntranceSku {
    public static final boolean isEcTryonEntranceSkuEnabled() {
        return SettingsProvider.getPrimaryProvider().getBooleanValue(31744, "ec_tryon_entrance_sku", true, false);
    }
}
