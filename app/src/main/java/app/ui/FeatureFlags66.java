/*
 * Exposes the live card init optimization setting as a boolean cached in a Kotlin Lazy built from
 * LiveCardInitOptFactory.
 */
package app.ui;
import kotlin.LazyKt;
import kotlin.Lazy;

public final class FeatureFlags66 {
    public static final FeatureFlags66 INSTANCE = new FeatureFlags66();
    public static final Lazy liveCardInitOptLazy = LazyKt.lazy(new LiveCardInitOptFactory());

    public static boolean isLiveCardInitOptEnabled() {
        return ((Boolean) liveCardInitOptLazy.getValue()).booleanValue();
    }
}
