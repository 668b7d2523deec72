package app.ui;

import kotlin.Lazy;

public final class FluencyStateSwitchFlag {
    /**
     * Wraps FluencyStateSwitch so callers read the setting through value.getValue().
     */
    public static final Lazy<Boolean> value = LazyFactory2.create(new FluencyStateSwitch());
}
