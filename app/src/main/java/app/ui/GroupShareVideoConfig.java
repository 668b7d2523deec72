/*
 * Reads an integer setting with default 0 and reports the share-video-on-group-create option as on
 * only when the value equals 1, so a missing setting reads as off.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class GroupShareVideoConfig {
    public static boolean isShareVideoOnGroupCreate() {
        return SettingsManager.getPrimaryProvider().getInt(31744, 0, "im_guide_share_video_when_create_group", true) == 1;
    }
}
