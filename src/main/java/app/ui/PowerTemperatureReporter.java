package app.ui;

public final class PowerTemperatureReporter {
    /**
     * Cast getValue() to Boolean before unboxing.
     */
    public static final DeferredValue value = LazyFactory.create(new PowerTemperatureReporterSupplier());
}
