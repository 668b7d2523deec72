/*
 * Caches minis_support_more_preload_scene; isPreloadSceneEnabled is true for any positive value
 * and false for zero or negative values.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class MinisPreloadFlag {
    public static final Lazy<Integer> sceneValue = LazyKt.lazy(new MinisPreloadSceneProvider());

    public static boolean isPreloadSceneEnabled() {
        return sceneValue.getValue().intValue() > 0;
    }
}
