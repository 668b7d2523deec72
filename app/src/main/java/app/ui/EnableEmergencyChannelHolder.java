package app.ui;

import kotlin.Lazy;

/**
 * Shared static wrapper around the supplier, assigned once when this class initializes.
 */
public final class EnableEmergencyChannelHolder {
    public static final Lazy value = LazyFactory2.createLazy(new EnableEmergencyChannelSupplier());
}
