package app.ui;

import kotlin.Lazy;

public final class MonitorHelperHolder {
    /**
     * Built through the lazy factory; the supplier starts a handler thread when it runs.
     */
    public static final Lazy helper = LazyFactory2.create(new MonitorHelperSupplier());
}
