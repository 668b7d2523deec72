/*
 * Reports the optimisation as on when the lazily read level is 2 or more; for example, 2 gives
 * true and 1 gives false.
 */
package app.ui;


import kotlin.Lazy;
public final class TabPerformanceGate {
    public final
    static Lazy performanceOpt = LazyFactory.create(new TabPerformanceProvider());

    public static boolean isEnabled() {
        return ((Number) performanceOpt.getValue()).intValue() >= 2;
    }
}
