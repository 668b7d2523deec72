package app.ui;

public final class OptPinchBackPressSettingsHolder {
    public static final DeferredValue2 value = LazyFactory2.createLazy(new OptPinchBackPressSettingsSupplier());

    /**
     * Safe to unbox: the supplier returns a Boolean on both its success and failure paths.
     */
    public static final boolean isEnabled() {
        return ((Boolean) value.getValue()).booleanValue();
    }
}
