package app.ui;

public final class PowerMonitorInitDelay {
    /**
     * Read it through Number or Long, since the boxed type is Long.
     */
    public static final DeferredValue value = LazyFactory.create(new PowerMonitorInitDelaySupplier());
}
