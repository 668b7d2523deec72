/*
 * Holds a Lazy computed on demand by PowerMonitorInitDelaySupplier.
 */
package app.ui;

import kotlin.Lazy;

public final class PowerMonitorInitDelay {
    public static final Lazy value = LazyFactory.create(new PowerMonitorInitDelaySupplier());
}
