/*
 * Produces the cold boot config by asking the primary settings provider for the
 * live_entrance_cold_boot_opt key, with LiveEntranceColdBootOpt.DEFAULT as default.
 */
package app.ui;

import com.ss.android.ugc.aweme.experiment.LiveEntranceColdBootOptConfig;

import kotlin.jvm.functions.Function0;

public final class LiveEntranceColdBootOptFactory extends LambdaBase implements Function0 {
    public LiveEntranceColdBootOptFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        SettingsManager2 provider = SettingsManager2.getPrimaryProvider();
        Class<LiveEntranceColdBootOptConfig> configClass = LiveEntranceColdBootOptConfig.class;
        LiveEntranceColdBootOptConfig config = LiveEntranceColdBootOpt.DEFAULT;
        Object value = provider.getSetting(true, "live_entrance_cold_boot_opt", 31744, configClass, config, 2);
        // DEFAULT is passed as the default argument too; this check covers a provider that still
        // returns null, so the result is never null.
        if (value != null) {
            return value;
        }
        return config;
    }
}
