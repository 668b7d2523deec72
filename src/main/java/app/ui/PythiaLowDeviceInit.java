/*
 * Function object that reads the pythia_low_device_opt settings entry as a PythiaLowDeviceConfig,
 * passing the holder's default and fixed flag arguments.
 */
package app.ui;

import com.ss.android.ugc.aweme.experiment.pythia.PythiaLowDeviceConfig;

import kotlin.jvm.functions.Function0;

/**
 * Initializer for low-device Pythia configuration.
 */
public final class PythiaLowDeviceInit extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        SettingsManager2 instance = SettingsManager2.getPrimaryProvider();
        Class<PythiaLowDeviceConfig> type = PythiaLowDeviceConfig.class;
        Object cfg = instance.getSettingsValueWithFlags(true, "pythia_low_device_opt", 31744,
                type, PythiaLowDeviceHolder.defaultConfig, 2);
        // A null result is replaced with PythiaLowDeviceHolder.defaultConfig rather than being
        // returned.
        return cfg != null ? cfg : PythiaLowDeviceHolder.defaultConfig;
    }

    public PythiaLowDeviceInit() {
        super(0);
    }
}
