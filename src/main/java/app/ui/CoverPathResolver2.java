/*
 * Decides whether a publish needs cover text and which cover file path to hand on. It picks among
 * the resolved, edited and created covers, and the chosen path must pass an MD5 check against the
 * secure model, or an empty string is returned. isCustomCoverWithoutText is the shared test that
 * both overrides use.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.publish.PublishSecureModel;
import com.ss.android.ugc.aweme.editSticker.model.CoverPublishModel;
import com.ss.android.ugc.aweme.editSticker.model.EffectTextModel;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

public final class CoverPathResolver2 extends CoverPublishBase {
    /**
     * True only when all of these hold: the cover was edited, crop2 is enabled, the custom cover
     * path is valid, and a text model exists that reports no cover text. A missing cover or text
     * model gives false.
     */
    public static boolean isCustomCoverWithoutText(VideoPublishEditModel videoPublishEditModel) {
        String str = videoPublishEditModel.creativeModel.postPageModel.customCoverPath;
        boolean zIsCoverEdited = PublishEditUtils.isCoverEdited(videoPublishEditModel);
        boolean withoutText = false;
        if (zIsCoverEdited && EditCoverConfigKt.isCoverCrop2Enabled() && FileUtils5.isValidPath(str)) {
            CoverPublishModel coverPublishModel = videoPublishEditModel.getCoverPublishModel();
            if (coverPublishModel != null) {
                EffectTextModel effectTextModel = coverPublishModel.getEffectTextModel();
                if (effectTextModel != null && !effectTextModel.getHasCoverText()) {
                    withoutText = true;
                }
            }
        }
        return withoutText;
    }

    @Override
    public final boolean needsCoverText(VideoPublishEditModel videoPublishEditModel) {
        CoverPublishModel coverPublishModel = videoPublishEditModel.getCoverPublishModel();
        if (coverPublishModel != null) {
            EffectTextModel effectTextModel = coverPublishModel.getEffectTextModel();
            // Covers that carry text need it directly. Otherwise only a custom cover without text
            // qualifies, so any other case returns false.
            if (effectTextModel != null && effectTextModel.getHasCoverText()) {
                return true;
            }
        }
        if (!isCustomCoverWithoutText(videoPublishEditModel)) {
            return false;
        }
        return true;
    }

    @Override
    public final String getCoverPath(VideoPublishEditModel videoPublishEditModel) {
        PublishSecureModel publishSecureModel = videoPublishEditModel.creativeModel.publishSecureModel;
        String strResolveCoverPath = PathResolver.resolveCoverPath(videoPublishEditModel);
        String editedCoverPath = PublishEditUtils.getEditedCoverPath(videoPublishEditModel);
        // The overrides apply in order, and the later one wins: an edited cover for a textless
        // custom cover, then the created cover when the feature gate is on. A null from either
        // source keeps the previous path.
        if (isCustomCoverWithoutText(videoPublishEditModel) && editedCoverPath != null) {
            strResolveCoverPath = editedCoverPath;
        }
        if (FeatureGate.isEnabled()) {
            String createdCover = CoverCreationManager.INSTANCE.getCreatedCover(videoPublishEditModel, -1);
            if (createdCover != null) {
                strResolveCoverPath = createdCover;
            }
        }
        // The final path is returned only if verifyMd5 accepts it with the stored MD5, salt and
        // creation id; otherwise the caller gets an empty string.
        return VideoPublishHelper.verifyMd5(publishSecureModel.coverMD5, publishSecureModel.coverSecureSalt, videoPublishEditModel.getCreationId(), strResolveCoverPath) ? strResolveCoverPath : "";
    }
}
