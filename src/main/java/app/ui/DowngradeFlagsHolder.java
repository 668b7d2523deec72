/*
 * Holds the single-bit masks for is_downgrade_opt and one lazy value per tested bit; the bit
 * checks all read the shared downgradeOptLazy through getDowngradeOpt, so a single stored int
 * drives them.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DowngradeFlagsHolder {
    public static final DowngradeFlagsHolder instance = new DowngradeFlagsHolder();

    public static final int downgradeBitOne = 1;
    public static final int downgradeBitTwo = 2;
    public static final int downgradeBitFour = 4;
    public static final int downgradeBitEight = 8;
    public static final int downgradeBitSixteen = 16;
    public static final int downgradeBitThirtyTwo = 32;
    public static final int downgradeBitSixtyFour = 64;
    public static final int downgradeBit128 = 128;
    public static final int downgradeBit256 = 256;
    public static final int downgradeBit512 = 512;
    public static final int downgradeBit1024 = 1024;
    /**
     * Equals 1+2+4+...+1024, so all eleven masks above are set in it; DowngradeOptLoader uses it
     * as the default, which makes every check true when no value is stored.
     */
    public static final int downgradeAllBits = 2047;

    /**
     * Source value for every DowngradeBit check; the per-bit lazies below wrap those checks.
     */
    public static final LazyValue downgradeOptLazy = LazyFactory2.lazy((Function0)(new DowngradeOptLoader()));
    public static final LazyValue downgradeBit1024Lazy = LazyFactory2.lazy((Function0)(new DowngradeBit1024Check()));
    public static final LazyValue downgradeBitOneLazy = LazyFactory2.lazy((Function0)(new DowngradeBitOneCheck()));
    public static final LazyValue downgradeBit256Lazy = LazyFactory2.lazy((Function0)(new DowngradeBit256Check()));
    public static final LazyValue downgradeBit128Lazy = LazyFactory2.lazy((Function0)(new DowngradeBit128Check()));
    public static final LazyValue downgradeBitEightLazy = LazyFactory2.lazy((Function0)(new DowngradeBitEightCheck()));
    public static final LazyValue downgradeBitFourLazy = LazyFactory2.lazy((Function0)(new DowngradeBitFourCheck()));
    /**
     * Wraps DowngradeExtraProvider rather than a bit check.
     */
    public static final LazyValue downgradeExtraLazy = LazyFactory2.lazy((Function0)(new DowngradeExtraProvider()));
    public static final LazyValue downgradeBit512Lazy = LazyFactory2.lazy((Function0)(new DowngradeBit512Check()));
    public static final LazyValue downgradeBitSixteenLazy = LazyFactory2.lazy((Function0)(new DowngradeBitSixteenCheck()));

    /**
     * Unboxes the shared lazy value as a Number, so the loader's boxed int arrives as a primitive.
     */
    public static int getDowngradeOpt() { return ((Number) downgradeOptLazy.getValue()).intValue(); }
}
