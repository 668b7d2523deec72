/*
 * Kotlin function that loads the app_measurement_perf setting as an AppMeasurementOptConfig
 * through SettingsManager, with the holder's default config as the fallback.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.commercialize.ams.adapter.experiment.AppMeasurementOptConfig;

import kotlin.jvm.functions.Function0;

public final class AppMeasurementConfigLoader extends LambdaBase implements Function0 {
    public AppMeasurementConfigLoader() {
        super(0);
    }

    @Override
    public final Object invoke() {
        SettingsManager settingsManager = SettingsManager.getInstance();
        Class<AppMeasurementOptConfig> clazz = AppMeasurementOptConfig.class;
        AppMeasurementOptConfig appMeasurementOptConfig = AppMeasurementConfigHolder.config;
        // The default is passed as the lookup's fallback value.
        Object value = settingsManager.getValue("app_measurement_perf", clazz, appMeasurementOptConfig);
        // A null result is also replaced by the default, so a null lookup still yields the
        // holder's config.
        if (value != null) {
            return value;
        }
        return appMeasurementOptConfig;
    }
}
