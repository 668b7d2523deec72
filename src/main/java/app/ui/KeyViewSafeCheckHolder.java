package app.ui;

public final class KeyViewSafeCheckHolder {

    /**
     * Default-mode holder for key_view_safe_check, read through getValue().
     */
    public static final DeferredValue2 lazyValue = LazyFactory2.createDefault(new KeyViewSafeCheckFlag());
}
