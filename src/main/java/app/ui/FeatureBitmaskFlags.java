package app.ui;

/**
 * bitOne and bitTwo are derived from featureBits. bitOne has an accessor here.
 */
public final class FeatureBitmaskFlags {
    public static final DeferredValue2 featureBits = LazyFactory2.createLazy(new LazyFlagSource());
    public static final DeferredValue2 bitOne = LazyFactory2.createLazy(new BitOneSupplier());
    public static final DeferredValue2 bitTwo = LazyFactory2.createLazy(new BitTwoSupplier());

    public static final boolean isBitOneEnabled() {
        return (boolean)bitOne.getValue();
    }
}
