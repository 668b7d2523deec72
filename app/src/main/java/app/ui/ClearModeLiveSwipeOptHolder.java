package app.ui;

import kotlin.Lazy;

public final class ClearModeLiveSwipeOptHolder {
    /**
     * Readers must cast this value to Boolean, not Number, unlike most int-keyed holders.
     */
    public static final Lazy value = LazyFactory2.createLazy(new ClearModeLiveSwipeOptSupplier());
}
