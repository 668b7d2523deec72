/*
 * Loads the coin_task_phase_two setting as CoinTask2ExpConfigData from the primary settings
 * provider, passing BlockStateChecker.DEFAULT, and gives BlockStateChecker.DEFAULT back whenever
 * the lookup yields null or throws.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.cointask.manualsearch.config.CoinTask2ExpConfigData;

import kotlin.jvm.functions.Function0;

public final class CoinTaskConfigLoader extends Lambda implements Function0 {
    public CoinTaskConfigLoader() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Only Exception is caught; an Error from the settings lookup still propagates to the
        // caller.
        try {
            SettingsManager2 settings = SettingsManager2.getPrimaryProvider();
            Class configClass = CoinTask2ExpConfigData.class;
            Object value = settings.getObject(configClass, BlockStateChecker.DEFAULT, "coin_task_phase_two", true);
            if (value != null) {
                return value;
            }
        } catch (Exception ignored) {
        }
        // Reached on a null result or a caught Exception, so both cases return the same default.
        return BlockStateChecker.DEFAULT;
    }
}
