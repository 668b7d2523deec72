package app.ui;

/**
 * Shared static wrapper around the supplier, assigned once when this class initializes.
 */
public final class EnableEmergencyChannelHolder {
    public static final DeferredValue2 value = LazyFactory2.createLazy(new EnableEmergencyChannelSupplier());
}
