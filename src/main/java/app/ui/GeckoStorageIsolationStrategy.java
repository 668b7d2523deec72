package app.ui;

public final class GeckoStorageIsolationStrategy {
    /**
     * Read it through Number, since the boxed type is Integer.
     */
    public static final DeferredValue value = LazyFactory.create(new GeckoStorageIsolationStrategySupplier());
}
