/*
 * Holds the ModeStatus answers as a singleton: isFullScreenEnabled reads
 * paid_series_enable_full_screen_key through SettingsManager on every call, passing true. Player
 * switching and hidden overlay are always false, and isActive is always true.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class PaidSeriesFlags implements ModeStatus {
    public static final PaidSeriesFlags INSTANCE = new PaidSeriesFlags();

    @Override
    public boolean isFullScreenEnabled() {
        SettingsManager manager = SettingsManager.LIZLLL();
        return manager.LIZ("paid_series_enable_full_screen_key", true);
    }

    @Override
    public boolean isPlayerSwitchAllowed() {
        return false;
    }

    @Override
    public boolean isOverlayHidden() {
        return false;
    }

    @Override
    public boolean isActive() {
        return true;
    }
}
