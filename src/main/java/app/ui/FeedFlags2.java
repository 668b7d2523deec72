/*
 * Derives feature flags from one integer produced by FlagBitsProvider. Each flagN value tests one
 * bit of that integer. For example, with bits 6 (binary 0110), flag1 is false, flag2 and flag4 are
 * true, and flag8 is false. Only flag1 and flag2 have getters here.
 */
package app.ui;

public final class FeedFlags2 {

    public static final DeferredValue2 flagBitsLazy = LazyFactory2.create(new FlagBitsProvider());
    public static final DeferredValue2 flag1Lazy = LazyFactory2.create(() -> (getFlagBits() & 1) != 0);
    public static final DeferredValue2 flag2Lazy = LazyFactory2.create(() -> (getFlagBits() & 2) != 0);
    public static final DeferredValue2 flag4Lazy = LazyFactory2.create(() -> (getFlagBits() & 4) != 0);
    public static final DeferredValue2 flag8Lazy = LazyFactory2.create(() -> (getFlagBits() & 8) != 0);

    public static int getFlagBits() {
        // The value is cast to Number, so the provider may yield any numeric type; intValue
        // converts it to an int.
        return ((Number) flagBitsLazy.getValue()).intValue();
    }

    public static boolean getFlag1() {
        return ((Boolean) flag1Lazy.getValue()).booleanValue();
    }

    public static boolean getFlag2() {
        return ((Boolean) flag2Lazy.getValue()).booleanValue();
    }
}
