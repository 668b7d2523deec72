/*
 * Decides whether more capsule music may be inserted into the music panel, logging the decision.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

public final class EditMusicPanelOptHelper {
    public static final int CAPSULE_LIMIT = 0;

    public static boolean canInsertMoreCapsuleMusic(VideoPublishEditModel editModel) {
        // When MusicFeatureGate.isMusicAllowed is true, the answer is false and the setting is
        // never read.
        if (MusicFeatureGate.isMusicAllowed(editModel)) {
            ToolsLog.info("EditMusicPanelOptHelper", "there is panel music, can not insert more capsule music");
            return false;
        }
        boolean capsuleEnabled = SettingsManager2.getPrimaryProvider().getBoolean(31744, "studio_request_more_capsule_music_and_insert_panel", true, false);
        // Needs the setting on and a count of at least two; a count of 1 gives false.
        boolean result = capsuleEnabled && CapsuleMusicCounter.count() > 1;
        ToolsLog.info("EditMusicPanelOptHelper", StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("canInsertMoreCapsuleMusic:").append(result)));
        return result;
    }
}
