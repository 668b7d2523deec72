/*
 * isEnabled returns the exit-scene cleanup flag, looked up once by a Kotlin lazy and cached.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class StudioExitSceneCleanupHolder {
    public static final Lazy<Boolean> enabledLazy = LazyKt.lazy(new StudioExitSceneCleanupGetter());

    public static final boolean isEnabled() {
        return enabledLazy.getValue();
    }
}
