package app.ui;

import com.ss.android.ugc.aweme.ab.PreviewCardSignalSystemConfig;

import kotlin.jvm.functions.Function0;

/**
 * Reads the live_status_signal_system_config setting.
 */
public final class LiveStatusSignalConfigProvider extends LambdaBase implements Function0 {
    public LiveStatusSignalConfigProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Object value = SettingsManager2.getPrimaryProvider().getSettingValue(
                PreviewCardSignalSystemConfig.class,
                LiveSignalConfigHolder.signalConfig,
                "live_status_signal_system_config",
                true
        );
        // Falls back to the default held in LiveSignalConfigHolder when the lookup yields null, so
        // the result is never null.
        return value == null ? LiveSignalConfigHolder.signalConfig : value;
    }
}
