/*
 * Holds a lazily computed integer of feature flags plus four lazy booleans, one per low bit, and
 * each boolean's supplier reads the integer through getFlags when first evaluated.
 */
package app.ui;

public final class FeatureBitFlags {
    public static final LazyValue flagsLazy;
    public static final LazyValue bit1Lazy;
    public static final LazyValue bit2Lazy;
    public static final LazyValue bit4Lazy;
    public static final LazyValue bit8Lazy;

    public static int getFlags() {
        // Reads flagsLazy, whose value comes from FeatureFlagsInitializer, and unboxes it as an
        // int.
        return ((Number) flagsLazy.getValue()).intValue();
    }

    static {
        flagsLazy = LazyFactory2.create(new FeatureFlagsInitializer());
        bit1Lazy = LazyFactory2.create(new Bit1FlagInitializer());
        bit2Lazy = LazyFactory2.create(new Bit2FlagInitializer());
        bit4Lazy = LazyFactory2.create(new Bit4FlagInitializer());
        bit8Lazy = LazyFactory2.create(new Bit8FlagInitializer());
    }
}
