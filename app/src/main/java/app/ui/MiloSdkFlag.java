/*
 * Caches whether milo_sdk_switch_global equals 1; isMiloSdkEnabled returns that boolean after the
 * first settings read.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class MiloSdkFlag {
    public static final Lazy<Boolean> globalValue = LazyKt.lazy(new MiloSdkSwitchProvider());

    public static final boolean isMiloSdkEnabled() {
        return globalValue.getValue().booleanValue();
    }
}
