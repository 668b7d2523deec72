package app.ui;

/**
 * Static wrapper around the supplier, shared by every reader of this flag.
 */
public final class FixComponentPriorityMakerExceptionHolder {
    public static final DeferredValue2 value = LazyFactory2.createLazy(new FixComponentPriorityMakerExceptionSupplier());
}
