package app.ui;

import kotlin.Lazy;

/**
 * bitOne and bitTwo are derived from featureBits. bitOne has an accessor here.
 */
public final class FeatureBitmaskFlags {
    public static final Lazy featureBits = LazyFactory2.createLazy(new LazyFlagSource());
    public static final Lazy bitOne = LazyFactory2.createLazy(new BitOneSupplier());
    public static final Lazy bitTwo = LazyFactory2.createLazy(new BitTwoSupplier());

    public static final boolean isBitOneEnabled() {
        return (boolean)bitOne.getValue();
    }
}
