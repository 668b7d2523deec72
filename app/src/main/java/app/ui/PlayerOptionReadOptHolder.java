package app.ui;

import kotlin.Lazy;

public final class PlayerOptionReadOptHolder {
    public static final Lazy value = LazyFactory2.createLazy(new PlayerOptionReadOptSupplier());
    /**
     * Keep value declared above enabled: the enabled supplier reads value, and static fields are
     * assigned in textual order.
     */
    public static final Lazy enabled = LazyFactory2.createLazy(new PlayerOptionReadOptEnabledSupplier());
}
