package app.ui;

import kotlin.Lazy;

public final class OptPinchBackPressSettingsHolder {
    public static final Lazy value = LazyFactory2.createLazy(new OptPinchBackPressSettingsSupplier());

    /**
     * Safe to unbox: the supplier returns a Boolean on both its success and failure paths.
     */
    public static final boolean isEnabled() {
        return ((Boolean) value.getValue()).booleanValue();
    }
}
