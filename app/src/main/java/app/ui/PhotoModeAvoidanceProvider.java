/*
 * Reads the boolean setting "photo_mode_avoidance_v2" for PhotoModeAvoidanceHolder.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PhotoModeAvoidanceProvider extends Lambda<Boolean> implements Function0<Boolean> {
    public PhotoModeAvoidanceProvider() {
        super(0);
    }

    @Override
    public Boolean invoke() {
        try {
            return SettingsManager2.getPrimaryProvider()
                    .getBoolean(0x7C00, "photo_mode_avoidance_v2", true, false);
        } catch (Exception e) {
            return false;
        }
    }
}
