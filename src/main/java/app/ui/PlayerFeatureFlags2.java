/*
 * Holds the player flag bit mask and four lazily computed checks on it; forceAllEnabled is bit 8,
 * and the bit 1, 2 and 4 checks also return true when it is set.
 */
package app.ui;

public final class PlayerFeatureFlags2 {
    public static final DeferredValue2 flagBits;
    public static final DeferredValue2 bit1Flag;
    public static final DeferredValue2 bit2Flag;
    public static final DeferredValue2 bit4Flag;
    public static final DeferredValue2 forceAllEnabled;

    static {
        flagBits = LazyFactory2.create(new MainLooperPrivateRepoOpt());
        // Example: mask 9 makes all four checks true; mask 2 makes only bit2Flag true.
        LazyMode lazyMode = LazyMode.SYNCHRONIZED;
        bit1Flag = LazyFactory2.create(lazyMode, new Bit1FlagCheck());
        bit2Flag = LazyFactory2.create(lazyMode, new Bit2FlagCheck());
        bit4Flag = LazyFactory2.create(lazyMode, new Bit4FlagCheck());
        forceAllEnabled = LazyFactory2.create(lazyMode, new Bit8FlagCheck());
    }

    public static int getFlagBits() {
        return ((Number) flagBits.getValue()).intValue();
    }
}
