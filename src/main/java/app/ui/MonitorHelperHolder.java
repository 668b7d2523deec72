package app.ui;

public final class MonitorHelperHolder {
    /**
     * Built through the lazy factory; the supplier starts a handler thread when it runs.
     */
    public static final LazyValue helper = LazyFactory2.create(new MonitorHelperSupplier());
}
