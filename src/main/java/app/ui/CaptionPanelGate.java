/*
 * Decides whether the caption panel may show by running a publish edit model through ordered
 * checks, each able to return false. The model must be non-null and a template-creation entry, and
 * must pass a settings value and two further gates.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

public final class CaptionPanelGate {
    public static final CaptionPanelGate INSTANCE = new CaptionPanelGate();

    public static boolean canShowCaptionPanel(VideoPublishEditModel publishEditModel) {
        if (publishEditModel == null) {
            return false;
        }
        if (!EditModelHelper.isTemplateCreationEntry(publishEditModel)) {
            return false;
        }
        // A result of exactly 0 blocks the panel; any other value moves on to the next gate.
        if (SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, "ep_caption_panel_in_editing", true) == 0) {
            return false;
        }
        if (!SettingHolder4b.isEnabled()) {
            return false;
        }
        return AbTestGate4.isEnabled();
    }
}
