/*
 * Two preload checks look for the value 4 in a fixed list, so the current check always returns
 * true and the legacy check always returns false.
 */
package app.ui;

import kotlin.collections.ArraysKt;

public final class SearchTabPreloadChecker {

    public static final int defaultValue = 0;

    public static boolean isPreloadEnabled() {
        return ArraysKt.asList(new Integer[]{2, 3, 4}).contains(4);
    }

    public static boolean isPreloadEnabledLegacy() {
        return ArraysKt.asList(new Integer[]{2, 3}).contains(4);
    }
}
