package app.ui;

public final class GeckoTtpValidation {
    /**
     * Cast getValue() to Boolean before unboxing.
     */
    public static final DeferredValue value = LazyFactory.create(new GeckoTtpValidationSupplier());
}
