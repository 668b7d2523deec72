package app.ui;

import kotlin.Lazy;

public final class MainContainerPreloadRefactorHolder {
    public static final Lazy<Boolean> enabledLazy =
            LazyFactory2.lazy(new MainContainerPreloadRefactorGetter());

    /**
     * Unboxes the Boolean from enabledLazy, so a null value would throw NullPointerException.
     */
    public static boolean isEnabled() {
        return enabledLazy.getValue();
    }
}
