/*
 * isEnabled caches the preload-refactor flag through a Kotlin lazy, so the settings lookup happens
 * only on the first call.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class MainContainerPreloadRefactorHolder {
    public static final Lazy<Boolean> enabledLazy =
            LazyKt.lazy(new MainContainerPreloadRefactorGetter());

    public static boolean isEnabled() {
        return enabledLazy.getValue();
    }
}
