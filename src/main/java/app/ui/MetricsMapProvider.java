/*
 * Zero-argument function returning MapDefaults.defaultMap(); MonitorDefaults holds it as the
 * default metrics-map supplier.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class MetricsMapProvider extends Lambda implements Function0 {
    public MetricsMapProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return MapDefaults.defaultMap();
    }
}
