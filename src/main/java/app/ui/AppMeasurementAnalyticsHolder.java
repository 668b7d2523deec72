/*
 * Wraps AppMeasurementAnalyticsSupplier in a LazyValue built by LazyFactory2.
 */
package app.ui;

public final class AppMeasurementAnalyticsHolder {
    public static final LazyValue value = LazyFactory2.create(new AppMeasurementAnalyticsSupplier());
}
