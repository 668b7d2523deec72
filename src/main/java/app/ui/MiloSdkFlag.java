package app.ui;

public final class MiloSdkFlag {
    public static final DeferredValue2<Boolean> globalValue = LazyFactory2.lazy(new MiloSdkSwitchProvider());

    public static final boolean isMiloSdkEnabled() {
        // Unboxes the boolean already mapped from the integer setting.
        return globalValue.getValue().booleanValue();
    }
}
