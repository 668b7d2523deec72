/*
 * Caches the smart_config_center_switch setting after its first read.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SmartConfigCenterSwitchHolder {

    public static final Lazy lazyValue = LazyKt.lazy(new SmartConfigCenterSwitchFlag());
}
