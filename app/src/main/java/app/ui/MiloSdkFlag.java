package app.ui;

import kotlin.Lazy;

public final class MiloSdkFlag {
    public static final Lazy<Boolean> globalValue = LazyFactory2.lazy(new MiloSdkSwitchProvider());

    public static final boolean isMiloSdkEnabled() {
        // Unboxes the boolean already mapped from the integer setting.
        return globalValue.getValue().booleanValue();
    }
}
