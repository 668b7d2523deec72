/*
 * Holds monitoring defaults as public mutable statics: map suppliers for extra and metrics, an
 * empty string and its supplier, a false supplier and two Long suppliers.
 */
package app.ui;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class MonitorDefaults {
    public static Function0<? extends Map<String, ? extends Object>> extraSupplier = new ExtraMapProvider();
    public static String emptyString = "";
    public static Function0<String> emptyStringSupplier = new EmptyStringSupplier();
    /**
     * DebugOnlyRunner reads this on every call, so replacing it changes later runs at once.
     */
    public static Function0<Boolean> falseSupplier = new FalseSupplier2();
    public static Function0<? extends Map<String, ? extends Object>> metricsSupplier = new MetricsMapProvider();
    public static Function0<Long> zeroLongSupplier = new ZeroLongSupplier();
    public static Function0<Long> zeroLongSupplierAlt = new ZeroLongSupplierAlt();
}
