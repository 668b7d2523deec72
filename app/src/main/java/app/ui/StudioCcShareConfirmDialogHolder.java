package app.ui;

import kotlin.Lazy;

public final class StudioCcShareConfirmDialogHolder {
    public static final Lazy<Boolean> enabledLazy = LazyFactory2.lazy(new StudioCcShareConfirmDialogGetter());

    /**
     * Unboxing the Boolean from enabledLazy throws NullPointerException if it is null.
     */
    public static boolean isEnabled() {
        return enabledLazy.getValue();
    }
}
