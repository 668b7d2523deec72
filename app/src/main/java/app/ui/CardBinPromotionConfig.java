/*
 * Reads the card-bin promotion switch from SettingsManager and treats it as enabled when the
 * setting is absent.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class CardBinPromotionConfig {
    public static final boolean isCardBinPromotionEnabled() {
        SettingsManager.getInstance();
        return SettingsManager.getBooleanValue("ecom_checkout_support_card_bin_promotion", true);
    }
}
