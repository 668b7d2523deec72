package app.ui;

import kotlin.Lazy;

public final class SmartConfigCenterSwitchHolder {

    /**
     * Default-mode deferred Boolean for smart_config_center_switch.
     */
    public static final Lazy lazyValue = LazyFactory2.createDefault(new SmartConfigCenterSwitchFlag());
}
