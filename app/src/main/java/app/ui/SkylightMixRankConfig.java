/*
 * Caches the "tt_skylight_mix_rank" value lazily, read on first use; isEnabled is true for any
 * nonzero rank, including negatives.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SkylightMixRankConfig {
    public static final Lazy lazyValue = LazyKt.lazy(new SkylightMixRankFlag());

    public static boolean isEnabled() {
        return getMixRank() != 0;
    }

    public static int getMixRank() {
        return ((Number) lazyValue.getValue()).intValue();
    }
}
