package app.ui;

public final class MainContainerPreloadRefactorHolder {
    public static final DeferredValue2<Boolean> enabledLazy =
            LazyFactory2.lazy(new MainContainerPreloadRefactorGetter());

    /**
     * Unboxes the Boolean from enabledLazy, so a null value would throw NullPointerException.
     */
    public static boolean isEnabled() {
        return enabledLazy.getValue();
    }
}
