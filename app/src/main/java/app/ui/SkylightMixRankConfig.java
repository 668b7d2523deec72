package app.ui;

import kotlin.Lazy;

public final class SkylightMixRankConfig {
    public static final Lazy lazyValue = LazyFactory2.create(new SkylightMixRankFlag());

    /**
     * Any nonzero rank, negative values included, counts as enabled.
     */
    public static boolean isEnabled() {
        return getMixRank() != 0;
    }

    public static int getMixRank() {
        return ((Number) lazyValue.getValue()).intValue();
    }
}
