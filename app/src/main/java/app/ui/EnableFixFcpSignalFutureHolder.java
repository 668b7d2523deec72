package app.ui;

import kotlin.Lazy;

public final class EnableFixFcpSignalFutureHolder {
    public static final Lazy value = LazyFactory2.createLazy(new EnableFixFcpSignalFutureSupplier());

    /**
     * The cast requires the supplier to return a Boolean, or ClassCastException is thrown.
     */
    public static boolean isEnabled() {
        return ((Boolean) value.getValue()).booleanValue();
    }
}
