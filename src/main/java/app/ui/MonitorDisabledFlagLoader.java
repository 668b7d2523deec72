/*
 * Reads the profile-monitor disable flag from the primary settings provider and yields false
 * whenever that lookup throws; MonitorDisabledHolder turns the result into a lazy.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class MonitorDisabledFlagLoader extends LambdaBase implements Function0<Object> {

    public MonitorDisabledFlagLoader() {
        super(0);
    }

    @Override
    public final Object invoke() {
        boolean disabled = false;
        try {
            disabled = SettingsManager.getPrimaryProvider().getBoolean(31744, "disable_starship_solaria_profile_monitor", true, false);
        } catch (Exception ignored) {}
        return disabled;
    }
}
