/*
 * Reads the optimize_statisticloggersequential setting from SettingsManager2 whenever invoke runs;
 * OptimizeStatisticLoggerSequentialHolder caches the result in a lazy.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OptimizeStatisticLoggerSequentialFlag extends Lambda implements Function0 {
    public OptimizeStatisticLoggerSequentialFlag() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return SettingsManager2.getInstance().getBooleanSetting(31744, 2, "optimize_statisticloggersequential", true, false);
    }
}
