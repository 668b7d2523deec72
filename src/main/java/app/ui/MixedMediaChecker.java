/*
 * isComplexEdit returns true unless the model has exactly one photo, zero videos and isPipUsed
 * false; two photos, for example, count as complex.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

public final class MixedMediaChecker {
    public static boolean enabled;
    public static boolean isComplexEdit(VideoPublishEditModel videoPublishEditModel) {
        if (videoPublishEditModel.getPhotoCount() != 1 || videoPublishEditModel.getVideoCount() != 0 || videoPublishEditModel.getEditorProModel().isPipUsed()) {
            return true;
        }
        return false;
    }
}
