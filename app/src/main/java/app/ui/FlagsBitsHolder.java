package app.ui;

import kotlin.Lazy;

// Each checker tests a single bit of the lazily loaded flag value.
public final class FlagsBitsHolder {
    public static final Lazy FLAGS = LazyFactory2.createLazy(new SplashAdInitLockFlag());

    /**
     * Each HAS_FLAG_n says whether the bit with value n is set in FLAGS. Here n is the mask, not
     * the bit index.
     */
    public static final Lazy HAS_FLAG_1 = LazyFactory2.createLazy(new Flag1Checker());

    public static final Lazy HAS_FLAG_2 = LazyFactory2.createLazy(new Flag2Checker());

    public static final Lazy HAS_FLAG_4 = LazyFactory2.createLazy(new Flag4Checker());
}
