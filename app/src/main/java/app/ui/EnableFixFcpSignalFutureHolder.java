/*
 * Caches the enable_fix_fcp_signal_future flag lazily. isEnabled unboxes the cached Boolean on
 * each call.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class EnableFixFcpSignalFutureHolder {
    public static final Lazy value = LazyKt.lazy(new EnableFixFcpSignalFutureSupplier());

    public static boolean isEnabled() {
        return ((Boolean) value.getValue()).booleanValue();
    }
}
