package app.ui;

public final class LazyFlagsHolder2 {

    /**
     * bit0Set and bit1Set derive from bits 0 and 1 of flagsLazy.
     */
    public static final DeferredValue2 flagsLazy = LazyFactory2.create(new InterceptorOptSwitchesProvider());
    public static final DeferredValue2 bit0Set = LazyFactory2.create(new LazyFlagBit0Set());
    public static final DeferredValue2 bit1Set = LazyFactory2.create(new LazyFlagBit1Set());
}
