/*
 * Lazy loader behind FeatureFlags54.lazySettingsModel. It asks the primary SettingsProvider for
 * the ecom_memory_opt settings as EcMemoryOptSettingsModel, passing FeatureFlags54.settingsModel
 * as the default.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.memory.EcMemoryOptSettingsModel;

import kotlin.jvm.functions.Function0;

public final class MemoryOptSettingsProvider extends LambdaBase implements Function0 {
    public MemoryOptSettingsProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        SettingsProvider primaryProvider = SettingsProvider.getPrimaryProvider();
        Class<EcMemoryOptSettingsModel> cls = EcMemoryOptSettingsModel.class;
        EcMemoryOptSettingsModel ecMemoryOptSettingsModel = FeatureFlags54.settingsModel;
        Object settings = primaryProvider.getSettings(cls, ecMemoryOptSettingsModel, "ecom_memory_opt", true);
        // A null result also falls back to that default, so callers never receive null.
        return settings != null ? settings : ecMemoryOptSettingsModel;
    }
}
