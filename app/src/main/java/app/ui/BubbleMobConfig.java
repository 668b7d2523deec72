/*
 * Exposes a setting computed once on first use; bubble mob counts as enabled only when its integer
 * value equals 1.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class BubbleMobConfig {

    public static final Lazy bubbleMobEnabled = LazyKt.lazy(new BubbleMobEnabledProvider());

    public static boolean isBubbleMobEnabled() {
        return ((Number) bubbleMobEnabled.getValue()).intValue() == 1;
    }
}
