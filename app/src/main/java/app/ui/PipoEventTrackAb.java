/*
 * Reads a boolean setting that gates Pipo payment event tracking, off by default.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class PipoEventTrackAb {
    public static final boolean isPipoEventTrackEnabled() {
        SettingsManager.getInstance().getClass();
        return SettingsManager.getBooleanValue("pipo_payment_event_track", false);
    }
}
