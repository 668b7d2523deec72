/*
 * Supplies the DM sticker store config from SettingsManager under "dm_sticker_store_config", with
 * defaultConfig as the fallback.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.im.common.setting.DMStickerStoreConfig;

public final class DmStickerStoreConfigHolder {
    public static final DMStickerStoreConfig defaultConfig = new DMStickerStoreConfig(true, 0L, true);

    public static DMStickerStoreConfig getConfig() {
        DMStickerStoreConfig dMStickerStoreConfig = defaultConfig;
        DMStickerStoreConfig dMStickerStoreConfig2 = (DMStickerStoreConfig) SettingsManager.getInstance().getValueSafely("dm_sticker_store_config", DMStickerStoreConfig.class, dMStickerStoreConfig);
        // The lookup already receives the default, but a null result is still swapped for it here,
        // so this method never returns null.
        return dMStickerStoreConfig2 != null ? dMStickerStoreConfig2 : dMStickerStoreConfig;
    }
}
