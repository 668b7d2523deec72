/*
 * Deferred values from LazyFactory2: the flags number from FlagsSource, and booleans for its bit 0
 * and bit 1.
 */
package app.ui;

public final class LazyFlags {

    public static final DeferredValue2 flagsLazy = LazyFactory2.create(new FlagsSource());
    public static final DeferredValue2 bit0Lazy = LazyFactory2.create(new LazyFlagBit0());
    public static final DeferredValue2 bit1Lazy = LazyFactory2.create(new LazyFlagBit1());
}
