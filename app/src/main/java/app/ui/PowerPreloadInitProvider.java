/*
 * Returns the Boolean read for key power_preload_init_enable, passing true as the last argument,
 * boxed for PowerPreloadGate's powerPreloadInit value.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PowerPreloadInitProvider extends Lambda implements Function0 {

    public PowerPreloadInitProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(SettingsManager2.getPrimaryProvider().getBoolean(31744, "power_preload_init_enable", true, true));
    }
}
