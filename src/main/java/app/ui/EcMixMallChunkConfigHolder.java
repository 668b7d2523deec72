/*
 * Reads the EcMixMallChunkConfig once, in the static initializer, from the primary settings
 * provider under key "ec_mix_mall_chunk_config", with the global flag set.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.mixmall.settings.EcMixMallChunkConfig;

public final class EcMixMallChunkConfigHolder {

    public static final EcMixMallChunkConfig config;

    static {
        Object current = EcMixMallChunkConfigHolder.config;
        EcMixMallChunkConfig defaultValue = new EcMixMallChunkConfig(0, 0, 0, 0, 3000L, 1, 1);
        String abKey = "ec_mix_mall_chunk_config";
        boolean isGlobal = true;
        SettingsManager2 settingsManager = SettingsManager2.getPrimaryProvider();
        Object config1 = settingsManager.getSettingValue(EcMixMallChunkConfig.class, defaultValue, abKey, isGlobal);
        // A null lookup result leaves the locally built default in place.
        config = config1 != null ? (EcMixMallChunkConfig) config1 : defaultValue;
    }
}
