/*
 * Static predicate over a VideoPublishEditModel that returns false unless canShowNewEditTool
 * passes. It then returns true when original audio exists and either an advanced-edit draft
 * reports audio or a non-advanced draft has voice volume above zero.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

public final class EditorProModeChecker {
    public static final EditorProModeChecker INSTANCE = new EditorProModeChecker();

    public static final boolean hasEditedAudio(VideoPublishEditModel model) {
        boolean eligible = DraftInfo2.canShowNewEditTool(model);
        if (eligible) {
            eligible = DraftInfo2.hasOriginalAudio(model);
            if (eligible) {
                if (model.getEditorProModel().isAdvancedEditDraft()) {
                    if (model.getEditorProModel().getHasAudioInAdvanceEdit()) {
                        return true;
                    }
                } else if (model.getVoiceVolume() > 0.0f) {
                    return true;
                }
            }
            // Reached when the audio checks fail, for example a non-advanced draft at volume 0.0;
            // the result then rests on hasRecord or the caption check.
            return model.hasRecord() || CaptionEligibility.isCaptionEnabled(model, null);
        }
        return false;
    }
}
