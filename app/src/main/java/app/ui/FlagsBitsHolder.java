package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

// Each checker tests a single bit of the lazily loaded flag value.
public final class FlagsBitsHolder {
    public static final Lazy FLAGS = LazyKt.lazy(new SplashAdInitLockFlag());

    /**
     * Each HAS_FLAG_n says whether the bit with value n is set in FLAGS. Here n is the mask, not
     * the bit index.
     */
    public static final Lazy HAS_FLAG_1 = LazyKt.lazy(new Flag1Checker());

    public static final Lazy HAS_FLAG_2 = LazyKt.lazy(new Flag2Checker());

    public static final Lazy HAS_FLAG_4 = LazyKt.lazy(new Flag4Checker());
}
