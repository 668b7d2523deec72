/*
 * Exposes an int of feed flags plus one lazy Boolean for each of the six low bits. flagsLazy
 * yields the number that getFlags unboxes, and each flagN lazy wraps a FlagNCheck that calls
 * getFlags and masks its own bit. For example, flags 5 (binary 101) makes flag1Lazy and flag4Lazy
 * true and the other four false.
 */
package app.ui;

public final class FeedFlags {
    public static final Lazy flagsLazy;
    public static final Lazy flag1Lazy;
    public static final Lazy flag2Lazy;
    public static final Lazy flag4Lazy;
    public static final Lazy flag8Lazy;
    public static final Lazy flag16Lazy;
    public static final Lazy flag32Lazy;

    public static final int getFlags() {
        return ((Number) flagsLazy.getValue()).intValue();
    }

    // Each flagN entry lazily tests one bit of the flag value.
    static {
        // flagsLazy is assigned first; the bit checks read it only when invoked, through getFlags.
        flagsLazy = LazyFactory2.lazy(new FlagsProvider());
        flag1Lazy = LazyFactory2.lazy(new Flag1Check());
        flag2Lazy = LazyFactory2.lazy(new Flag2Check());
        flag4Lazy = LazyFactory2.lazy(new Flag4Check());
        flag8Lazy = LazyFactory2.lazy(new Flag8Check());
        flag16Lazy = LazyFactory2.lazy(new Flag16Check());
        flag32Lazy = LazyFactory2.lazy(new Flag32Check());
    }
}
