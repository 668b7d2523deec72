/*
 * Zero-argument function returning MapDefaults.defaultMap(); MonitorDefaults holds it as the
 * default extra-map supplier.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ExtraMapProvider extends Lambda implements Function0 {
    public ExtraMapProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return MapDefaults.defaultMap();
    }
}
