package app.ui;

/**
 * Static wrapper around the supplier, assigned once when this class initializes.
 */
public final class FcpRemoveShallowResultHolder {
    public static final DeferredValue2 value = LazyFactory2.createLazy(new FcpRemoveShallowResultSupplier());
}
