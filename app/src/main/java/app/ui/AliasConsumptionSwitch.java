package app.ui;

import kotlin.Lazy;

public final class AliasConsumptionSwitch {
    public static final Lazy enabled = LazyFactory2.createLazy(new AliasConsumptionFlag());

    public static boolean isEnabled() {
        // The value comes from AliasConsumptionFlag and is created lazily on the first call.
        return (Boolean) enabled.getValue();
    }
}
