package app.ui;

public final class OppoBoostSaveAb {
    /**
     * Cast getValue() to Boolean before unboxing.
     */
    public static final DeferredValue value = LazyFactory.create(new OppoBoostSaveAbSupplier());
}
