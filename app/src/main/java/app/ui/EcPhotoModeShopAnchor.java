/*
 * Reports the boolean setting ec_sv_enable_photo_mode_shop_anchor_v2 from SettingsManager; unlike
 * most flags here, it defaults to true when unset.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class EcPhotoModeShopAnchor {
    public static final boolean isEcPhotoModeShopAnchorEnabled() {
        SettingsManager companion = SettingsManager.getInstance();
        companion.getClass();
        return SettingsManager.getBooleanValue("ec_sv_enable_photo_mode_shop_anchor_v2", true);
    }
}
