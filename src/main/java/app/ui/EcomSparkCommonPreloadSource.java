/*
 * Reads the common preload config from settings under a fixed key, falling back to an all-off
 * default, and exposes its item list only while its enable flag is on. Other preload sources and
 * the enabled provider call getConfig to check this same flag.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.ecommerce.sparkpreload.ECSparkPreloadConfigItem;
import com.ss.android.ugc.aweme.ecommerce.sparkpreload.ECSparkPreloadConfigModel;

import java.util.List;

/**
 * SparkPreload 公共预加载配置源，其 enable 同时是扩展配置源的总开关
 */
public final class EcomSparkCommonPreloadSource implements SparkPreloadSource {

    public static final EcomSparkCommonPreloadSource INSTANCE = new EcomSparkCommonPreloadSource();

    public static final ECSparkPreloadConfigModel DEFAULT_CONFIG = new ECSparkPreloadConfigModel(
            false,
            null,
            false
    );

    public static ECSparkPreloadConfigModel getConfig() {
        SettingsManager settingsManager = SettingsManager.getInstance();
        ECSparkPreloadConfigModel config = (ECSparkPreloadConfigModel) settingsManager.getValue(
                "ecom_spark_common_preload_config", ECSparkPreloadConfigModel.class, DEFAULT_CONFIG
        );
        // Covers a null result from the lookup, so callers can read fields without a null check.
        return config != null ? config : DEFAULT_CONFIG;
    }

    @Override
    public List<ECSparkPreloadConfigItem> getPreloadItems() {
        // getConfig runs twice in this method, so the flag and the items come from two separate
        // reads.
        if (!getConfig().enable) {
            return null;
        }
        return getConfig().preloadConfig;
    }
}
