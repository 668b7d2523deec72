/*
 * Holds an int flag word and four boolean views of it, each behind a Lazy wrapper. Each bit check
 * calls getFlags, which reads the flags wrapper, so flags must yield a Number.
 */
package app.ui;

public final class FeatureFlags137 {
    public static final Lazy flagBit1Enabled = LazyHelpers.lazy(new FlagBit1Check());
    public static final Lazy flagBit2Enabled = LazyHelpers.lazy(new FlagBit2Check());
    public static final Lazy flagBit4Enabled = LazyHelpers.lazy(new FlagBit4Check());
    public static final Lazy flagBit8Enabled = LazyHelpers.lazy(new FlagEightEnabledCheck());
    public static final Lazy flags = LazyHelpers.lazy(new FeatureFlagsProvider());

    public static int getFlags() {
        // A value that is not a Number throws ClassCastException here.
        return ((Number) flags.getValue()).intValue();
    }
}
