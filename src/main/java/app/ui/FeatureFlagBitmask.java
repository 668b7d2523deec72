/*
 * Holds lazily computed flag values built by LazyFactory2. flagValue supplies one integer, and the
 * four bit lazies each test one bit of it on first access. Each lazy result is cached, so later
 * reads do not go back to the source.
 */
package app.ui;

public final class FeatureFlagBitmask {
    public static final DeferredValue2 flagBase = LazyFactory2.createLazy(new LazyFlagSourceA());
    public static final DeferredValue2 flagValue = LazyFactory2.createLazy(new LazyIntSource());
    /**
     * Bits 0 to 3 of flagValue; a value of 5 (binary 101) makes bits 0 and 2 true and bits 1 and 3
     * false.
     */
    public static final DeferredValue2 flagBit0 = LazyFactory2.createLazy(new BitmaskFlagBit0Supplier());
    public static final DeferredValue2 flagBit1 = LazyFactory2.createLazy(new BitmaskFlagBit1Supplier());
    public static final DeferredValue2 flagBit2 = LazyFactory2.createLazy(new BitmaskFlagBit2Supplier());
    public static final DeferredValue2 flagBit3 = LazyFactory2.createLazy(new BitmaskFlagBit3Supplier());

    /**
     * Forces flagBit1, which in turn forces flagValue on the first call.
     */
    public static final boolean isFlagBit1Enabled() {
        return (boolean)flagBit1.getValue();
    }

    /**
     * Shared read used by every bit supplier, so all four test the same cached integer.
     */
    public static final int getFlagValue() {
        return ((Number)flagValue.getValue()).intValue();
    }
}
