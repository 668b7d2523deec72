package app.ui;


import kotlin.Lazy;
/**
 * bit0Lazy and bit1Lazy both derive from flagsLazy.
 */
public final class SecondaryFlagHolder {
    public static final Lazy bit0Lazy = LazyFactory2.createLazy(new SecondaryBit0Supplier());
    public static final Lazy bit1Lazy = LazyFactory2.createLazy(new SecondaryBit1Supplier());
    public static final Lazy flagsLazy = LazyFactory2.createLazy(new LifecycleUnregisterEventbusProvider());
}
