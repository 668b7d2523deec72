package app.ui;

import kotlin.Lazy;

/**
 * Static wrapper around the supplier; readers must cast the stored value to a number.
 */
public final class GcThreadBlockTypeHolder {
    public static final Lazy value = LazyFactory2.createLazy(new GcThreadBlockTypeSupplier());
}
