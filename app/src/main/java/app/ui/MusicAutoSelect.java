/*
 * Reports auto-select as disabled when the primary settings provider returns false for
 * ct_music_auto_select_and_play.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class MusicAutoSelect {
    public static final boolean isAutoSelectDisabled() {
        return !SettingsManager.getPrimaryProvider().getBoolean(31744, "ct_music_auto_select_and_play", true, true);
    }
}
