package app.ui;

import kotlin.Lazy;

/**
 * Static wrapper around the supplier, shared by every reader of this flag.
 */
public final class EnableM2InstalledHeaderHolder {
    public static final Lazy value = LazyFactory2.createLazy(new EnableM2InstalledHeaderSupplier());
}
