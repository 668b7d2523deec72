package app.ui;

import kotlin.Lazy;

public final class MinisPreloadFlag {
    public static final Lazy<Integer> sceneValue = LazyFactory2.lazy(new MinisPreloadSceneProvider());

    public static boolean isPreloadSceneEnabled() {
        // Any value above 0 enables, not only 1.
        return sceneValue.getValue().intValue() > 0;
    }
}
