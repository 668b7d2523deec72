package app.ui;

import kotlin.jvm.functions.Function0;

public final class TabPerformanceProvider extends LambdaBase implements Function0 {

    public TabPerformanceProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // TabPerformanceGate enables only at level 2 or above.
        return Integer.valueOf(SettingsManager2.getPrimaryProvider().getIntAt(31744, 0, 2, "tab_performance_opt", true));
    }
}
