package app.ui;

public final class PlayerColdStartCacheDisable {
    /**
     * Cast getValue() to Boolean before unboxing.
     */
    public static final DeferredValue value = LazyFactory.create(new PlayerColdStartCacheDisableSupplier());
}
