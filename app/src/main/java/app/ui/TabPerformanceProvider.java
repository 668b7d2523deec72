/*
 * Returns the integer read by getIntAt for key tab_performance_opt from the primary settings
 * provider, boxed for TabPerformanceGate's threshold check.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TabPerformanceProvider extends Lambda implements Function0 {

    public TabPerformanceProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Integer.valueOf(SettingsManager2.getPrimaryProvider().getIntAt(31744, 0, 2, "tab_performance_opt", true));
    }
}
