/*
 * Reads the boolean setting "rest_drop_frame_monitor" for RestDropFrameMonitorHolder; exceptions
 * are not caught and reach the first caller.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RestDropFrameMonitorProvider extends Lambda<Boolean> implements Function0<Boolean> {
    public RestDropFrameMonitorProvider() {
        super(0);
    }

    @Override
    public Boolean invoke() {
        return SettingsManager2.getPrimaryProvider()
                .getBoolean(0x7C00, "rest_drop_frame_monitor", true, false);
    }
}
