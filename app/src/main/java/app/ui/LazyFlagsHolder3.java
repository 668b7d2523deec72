package app.ui;

import kotlin.Lazy;

public final class LazyFlagsHolder3 {

    /**
     * bit0Three and bit1Two test bits 0 and 1 of flagsLazy.
     */
    public static final Lazy flagsLazy = LazyFactory2.create(new LowEndScrollDowngradeProvider());
    public static final Lazy bit0Three = LazyFactory2.create(new LazyFlagBit0Three());
    public static final Lazy bit1Two = LazyFactory2.create(new LazyFlagBit1Two());
}
