/*
 * Resets a publish model's cover to its default. It deletes the cover image file and the custom
 * cover's original file when they exist, clears the custom cover paths, the local-path cover, the
 * from-URL flag, the preview matrix and the cover text, and, when a feature gate is on, saves the
 * cover three times. Each model access is null-guarded, so a null model only skips the field
 * resets and the saves.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.CreativeModel;
import com.ss.android.ugc.aweme.creative.model.publish.PostPageModel;
import com.ss.android.ugc.aweme.editSticker.model.CoverPublishModel;
import com.ss.android.ugc.aweme.editSticker.model.EffectTextModel;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import java.util.ArrayList;

public final class PublishCoverCleaner {

    public static final int DEFAULT_INDEX = 0;

    public static void clearCoverState(VideoPublishEditModel model) {
        String coverLocalPath = PublishEditUtils.getCoverLocalPath(model);
        // The original path is read before the fields are cleared below, because clearing first
        // would lose the location of the file to delete.
        String customPath = null;
        CreativeModel creativeModel;
        if (model != null && (creativeModel = model.creativeModel) != null) {
            PostPageModel postPageModel = creativeModel.postPageModel;
            if (postPageModel != null) {
                customPath = postPageModel.customCoverOriginalPath;
            }
        }
        // A file is deleted only for a non-null path that exists on disk; a missing file is simply
        // skipped.
        if (coverLocalPath != null && FileUtils5.exists(coverLocalPath)) {
            LocalFile localFile = new LocalFile(coverLocalPath);
            localFile.delete();
        }
        if (customPath != null && FileUtils5.exists(customPath)) {
            LocalFile localFile2 = new LocalFile(customPath);
            localFile2.delete();
        }
        // Paths are set to null, the local cover path to an empty string and the preview matrix to
        // a new empty list. The cover text model is reset in place rather than replaced.
        if (model != null) {
            CreativeModel cm1 = model.creativeModel;
            if (cm1 != null) {
                PostPageModel ppm1 = cm1.postPageModel;
                if (ppm1 != null) {
                    ppm1.customCoverPath = null;
                }
            }
            CreativeModel cm2 = model.creativeModel;
            if (cm2 != null) {
                PostPageModel ppm2 = cm2.postPageModel;
                if (ppm2 != null) {
                    ppm2.customCoverOriginalPath = null;
                }
            }
            CreativeModel cm3 = model.creativeModel;
            if (cm3 != null) {
                CoverPublishModel cpm1 = cm3.coverPublishModel;
                if (cpm1 != null) {
                    cpm1.setCoverFromLocalPath("");
                }
            }
            CreativeModel cm4 = model.creativeModel;
            if (cm4 != null) {
                CoverPublishModel cpm2 = cm4.coverPublishModel;
                if (cpm2 != null) {
                    cpm2.setCoverFromUrl(false);
                }
            }
            CreativeModel cm5 = model.creativeModel;
            if (cm5 != null) {
                CoverPublishModel cpm3 = cm5.coverPublishModel;
                if (cpm3 != null) {
                    cpm3.setPreviewMatrix(new ArrayList());
                }
            }
            CoverPublishModel coverModel = model.getCoverPublishModel();
            if (coverModel != null) {
                EffectTextModel textModel = coverModel.getEffectTextModel();
                if (textModel != null) {
                    textModel.reset();
                }
            }
        }
        // The saves run after every field reset, so they see the cleared cover. They are skipped
        // for a null model.
        if (FeatureGate.isEnabled() && model != null) {
            CoverSaver saver = CoverSaver.INSTANCE;
            CoverSaver.saveCover(saver, model, null, 4, 2);
            CoverSaver.saveCover(saver, model, null, 5, 2);
            CoverSaver.saveCover(saver, model, null, 6, 2);
        }
    }
}
