/*
 * Zero-argument function that parses the "extreme_storage_clean" string, from the Keva held in
 * CleanConfigHolder.kevaValue, into an ExtremeStorageCleanConfig with JsonParser2.
 */
package app.ui;

import com.brivotix.storage.cleaner.experiment.ExtremeStorageCleanConfig;
import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;

public final class ExtremeStorageCleanConfigLoader extends LambdaBase implements Function0 {
    public ExtremeStorageCleanConfigLoader() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ExtremeStorageCleanConfig config;
        try {
            config = JsonParser2.fromJson(((Keva)CleanConfigHolder.kevaValue.getValue()).getString("extreme_storage_clean", null), ExtremeStorageCleanConfig.class);
            // A null parse result returns CleanConfigHolder's default config.
            if (config == null) {
                return CleanConfigHolder.defaultExtremeStorageCleanConfig;
            }
        } catch (Exception e) {
            config = CleanConfigHolder.defaultExtremeStorageCleanConfig;
        }
        return config;
    }
}
