/*
 * Decides whether caption animation is allowed and whether it is enabled for a publish edit model,
 * combining settings, lazy flags and template flow checks. A null model gives false in both
 * methods.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditPageUtils;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

public final class CaptionAnimationGate {
    /**
     * Two gates must pass. Outer gate: the SettingGroup1060 flag, or a model from create template
     * with TemplateFeatureFlag on, together with isAnyTemplateFlow. Inner gate: at least one of
     * five sources (the caption setting, an anchor template, caption preview eligibility, an
     * autocut template, create-template origin) plus both isTemplateLikeFlow and
     * isEligibleTemplateFlow.
     */
    public static final boolean isCaptionAnimationAllowed(VideoPublishEditModel videoPublishEditModel) {
        if (videoPublishEditModel == null) {
            return false;
        }
        // Java binds && tighter than ||, so this reads (group flag || (fromCreateTemplate &&
        // template flag)) && isAnyTemplateFlow.
        if ((((Boolean) SettingGroup1060.setting.getValue()).booleanValue() ||
                videoPublishEditModel.creativeModel.pugcTemplateData.isFromCreateTemplate &&
                        ((Boolean) TemplateFeatureFlag.flag.getValue()).booleanValue()) &&
                PublishEditUtils2.isAnyTemplateFlow(videoPublishEditModel)) {
            // With the caption setting off and no anchor, but an autocut template in an eligible
            // template-like flow, this still returns true.
            return (SettingsManager2.getPrimaryProvider().getBooleanValue(0x7C00, "ep_enable_caption_animation", true, false) ||
                    CreativeModelUtils.hasAnchorTemplate(videoPublishEditModel.creativeModel) ||
                    PublishEditHelper3.hasCaptionPreviewEligibility(videoPublishEditModel) ||
                    PublishEditUtils2.isAutoCutTemplate(videoPublishEditModel) ||
                    videoPublishEditModel.creativeModel.pugcTemplateData.isFromCreateTemplate) &&
                    PublishEditUtils2.isTemplateLikeFlow(videoPublishEditModel) &&
                    PublishEditUtils2.isEligibleTemplateFlow(videoPublishEditModel);
        }
        return false;
    }

    /**
     * Models from create template follow CaptionFlagHolder's flag; all others follow the
     * "ep_enable_caption_animation" setting.
     */
    public static final boolean isCaptionAnimationEnabled(VideoPublishEditModel videoPublishEditModel) {
        if (videoPublishEditModel == null) {
            return false;
        }
        if (VideoEditPageUtils.isFromCreateTemplate(videoPublishEditModel)) {
            return ((Boolean) CaptionFlagHolder.flag.getValue()).booleanValue();
        }
        return SettingsManager2.getPrimaryProvider().getBooleanValue(0x7C00, "ep_enable_caption_animation", true, false);
    }
}
