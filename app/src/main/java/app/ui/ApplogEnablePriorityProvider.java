/*
 * Reads the applog_enable_priority boolean from the primary SettingsManager2 provider on each
 * invoke. It returns the value boxed as a Boolean, because Function0.invoke returns Object.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ApplogEnablePriorityProvider extends Lambda implements Function0 {
    public ApplogEnablePriorityProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        SettingsManager2 settingsManager = SettingsManager2.getPrimaryProvider();
        return settingsManager.getBoolean(31744, 2, "applog_enable_priority", true, false);
    }
}
