package app.ui;

import kotlin.Lazy;

public final class FastScrollSwitchFlag {
    /**
     * Wraps FastScrollSwitch so callers read the setting through value.getValue().
     */
    public static final Lazy<Boolean> value = LazyFactory2.create(new FastScrollSwitch());
}
