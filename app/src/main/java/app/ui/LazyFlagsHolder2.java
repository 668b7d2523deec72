package app.ui;

import kotlin.Lazy;

public final class LazyFlagsHolder2 {

    /**
     * bit0Set and bit1Set derive from bits 0 and 1 of flagsLazy.
     */
    public static final Lazy flagsLazy = LazyFactory2.create(new InterceptorOptSwitchesProvider());
    public static final Lazy bit0Set = LazyFactory2.create(new LazyFlagBit0Set());
    public static final Lazy bit1Set = LazyFactory2.create(new LazyFlagBit1Set());
}
