/*
 * Lambda that reads the flash any-link monitor config as a float, passing 1e-05F as the last
 * argument. FlashAnyLinkMonitorHolder's lazy invokes it once and keeps the boxed Float.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FlashAnyLinkMonitorRatioProvider extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return SettingsManager2.getPrimaryProvider().getFloat(
                31744,
                "flash_any_link_monitor_config",
                true,
                1e-05F
        );
    }

    public FlashAnyLinkMonitorRatioProvider() {
        super(0);
    }
}
