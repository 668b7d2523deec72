/*
 * Reads the aweme_change_playable_issue setting once, at class initialization, into enabled, fixed
 * thereafter.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class PlayableIssueFlag {
    public static final boolean enabled;

    static {
        new PlayableIssueFlag();
        SettingsManager.LIZLLL();
        enabled = SettingsManager.LIZ("aweme_change_playable_issue", true);
    }
}
