/*
 * Reads the shop-tab overlay expend config from settings key ec_ug_remove_shop_tab_overlay_expend.
 * defaultConfig is passed as the lookup default and is returned again if the lookup yields null,
 * so getConfig never returns null.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.ug.popup.libra.EcUgRemoveShopTabOverlayExpendConfig;

public final class RemoveShopTabOverlayConfig {
    public static final EcUgRemoveShopTabOverlayExpendConfig defaultConfig = new EcUgRemoveShopTabOverlayExpendConfig(null, false, false);

    public static EcUgRemoveShopTabOverlayExpendConfig getConfig() {
        EcUgRemoveShopTabOverlayExpendConfig config = (EcUgRemoveShopTabOverlayExpendConfig) SettingsManager2.getPrimaryProvider().getValue(EcUgRemoveShopTabOverlayExpendConfig.class, defaultConfig, "ec_ug_remove_shop_tab_overlay_expend", true);
        return config == null ? defaultConfig : config;
    }
}
