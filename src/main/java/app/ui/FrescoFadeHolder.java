package app.ui;

public final class FrescoFadeHolder {
    public static final DeferredValue2 fadeDurationExp = LazyFactory2.create(
        new FrescoFadeDurationFactory()
    );
    public static final DeferredValue2 fadeDurationValue = LazyFactory2.create(
        new FrescoFadeDurationValueFactory()
    );
    /**
     * Starts true; nothing in this class ties it to either deferred value.
     */
    public static boolean enabled = true;
}
