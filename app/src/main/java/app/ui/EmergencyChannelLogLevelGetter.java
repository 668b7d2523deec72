/*
 * Supplies the integer at "emergency_channel_logging_level" from the primary provider;
 * EmergencyChannelLogLevelHolder wraps it in a lazy so the lookup happens only once.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class EmergencyChannelLogLevelGetter extends Lambda<Integer> implements Function0<Integer> {
    public EmergencyChannelLogLevelGetter() {
        super(0);
    }

    @Override
    public final Integer invoke() {
        return SettingsManager2.getPrimaryProvider().getIntValue(
                31744,
                0,
                "emergency_channel_logging_level",
                true
        );
    }
}
