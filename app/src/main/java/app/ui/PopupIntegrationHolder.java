package app.ui;

import kotlin.Lazy;

public final class PopupIntegrationHolder {
    /**
     * Wrapped supplier returns a boxed Boolean, so read it as Boolean.
     */
    public static final Lazy value = LazyFactory2.create(new PopupIntegrationSupplier());
}
