/*
 * Caches the glass icon experiment int on first use; isEnabled is true only for 1, so every other
 * value counts as off.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SearchGlassIconDowngradeHolder {

    public static final Lazy<Integer> value = LazyKt.lazy(new SearchGlassIconDowngradeFlag());

    public static boolean isEnabled() {
        return value.getValue().intValue() == 1;
    }
}
