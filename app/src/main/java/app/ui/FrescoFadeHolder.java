package app.ui;

import kotlin.Lazy;

public final class FrescoFadeHolder {
    public static final Lazy fadeDurationExp = LazyFactory2.create(
        new FrescoFadeDurationFactory()
    );
    public static final Lazy fadeDurationValue = LazyFactory2.create(
        new FrescoFadeDurationValueFactory()
    );
    /**
     * Starts true; nothing in this class ties it to either deferred value.
     */
    public static boolean enabled = true;
}
