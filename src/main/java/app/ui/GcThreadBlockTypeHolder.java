package app.ui;

/**
 * Static wrapper around the supplier; readers must cast the stored value to a number.
 */
public final class GcThreadBlockTypeHolder {
    public static final DeferredValue2 value = LazyFactory2.createLazy(new GcThreadBlockTypeSupplier());
}
