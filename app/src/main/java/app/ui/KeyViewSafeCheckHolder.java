package app.ui;

import kotlin.Lazy;

public final class KeyViewSafeCheckHolder {

    /**
     * Default-mode holder for key_view_safe_check, read through getValue().
     */
    public static final Lazy lazyValue = LazyFactory2.createDefault(new KeyViewSafeCheckFlag());
}
