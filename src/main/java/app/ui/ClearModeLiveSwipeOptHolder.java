package app.ui;

public final class ClearModeLiveSwipeOptHolder {
    /**
     * Readers must cast this value to Boolean, not Number, unlike most int-keyed holders.
     */
    public static final DeferredValue2 value = LazyFactory2.createLazy(new ClearModeLiveSwipeOptSupplier());
}
