/*
 * Reads the boolean setting that enables motion-event monitoring, falling back to
 * MotionEventMonitorConfig.defaultEnabled, which is true, when the lookup uses its default or
 * throws.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

import kotlin.jvm.functions.Function0;

public final class MotionEventMonitorProvider extends LambdaBase implements Function0<Boolean> {
    public MotionEventMonitorProvider() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        boolean z;
        try {
            SettingsManager.getInstance().getClass();
            z = SettingsManager.getBooleanValue("motion_event_monitor_settings", MotionEventMonitorConfig.defaultEnabled);
        } catch (Throwable error) {
            ErrorReporter22.report(error);
            MotionEventMonitorConfig.INSTANCE.getClass();
            z = MotionEventMonitorConfig.defaultEnabled;
        }
        return Boolean.valueOf(z);
    }
}
