package app.ui;

public final class GeckoStartupSuppressionTime {
    /**
     * Read it through Number, since the boxed type is Integer.
     */
    public static final DeferredValue value = LazyFactory.create(new GeckoStartupSuppressionTimeSupplier());
}
