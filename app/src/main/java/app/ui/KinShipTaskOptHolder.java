/*
 * Caches kin_ship_task_opt in a lazy read from Keva on first use, and getValue unboxes the cached
 * Number to an int on each call.
 */
package app.ui;

import kotlin.LazyKt;
import kotlin.Lazy;

public final class KinShipTaskOptHolder {
    public static final KinShipTaskOptHolder INSTANCE = new KinShipTaskOptHolder();
    public static final Lazy kinShipTaskOpt$delegate = LazyKt.lazy(new KinShipTaskOptReader());

    public static final int getValue() {
        return ((Number) kinShipTaskOpt$delegate.getValue()).intValue();
    }
}
