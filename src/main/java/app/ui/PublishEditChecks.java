/*
 * Static checks on a VideoPublishEditModel: photo-creation models are judged by isValidForPublish,
 * others by a positive video length, and hasPublishableContent also accepts record mode 1.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

public final class PublishEditChecks {
    public static boolean canPublish(VideoPublishEditModel videoPublishEditModel) {
        // For a non-null model in photo-creation mode the video length is ignored.
        if ((videoPublishEditModel instanceof VideoPublishEditModel) && PublishEditHelper.isPhotoCreationMode(videoPublishEditModel)) {
            return isValidForPublish(videoPublishEditModel);
        }
        if (videoPublishEditModel == null || videoPublishEditModel.getVideoLength() <= 0) {
            return false;
        }
        return true;
    }

    public static boolean hasPublishableContent(VideoPublishEditModel videoPublishEditModel) {
        boolean z;
        if ((videoPublishEditModel instanceof VideoPublishEditModel) && PublishEditHelper.isPhotoCreationMode(videoPublishEditModel)) {
            return isValidForPublish(videoPublishEditModel);
        }
        // Any non-null model reaches this branch, so record mode 1 passes even with zero length; a
        // null model falls to the final check and returns false.
        if (videoPublishEditModel instanceof VideoPublishEditModel) {
            if (videoPublishEditModel.getVideoLength() > 0 || videoPublishEditModel.getRecordMode() == 1) {
                z = true;
            } else {
                z = false;
            }
            return z;
        } else if (videoPublishEditModel == null || videoPublishEditModel.getVideoLength() <= 0) {
            return false;
        } else {
            return true;
        }
    }

    public static boolean isValidForPublish(VideoPublishEditModel videoPublishEditModel) {
        // Rejects the model when isPhotoCreationNotNows, isArticlePost or isPhotoCanvasPublish
        // holds; the model must be non-null here.
        if (PublishEditHelper.isPhotoCreationNotNows(videoPublishEditModel) || CreativeModelUtils.isArticlePost(videoPublishEditModel.creativeModel) || PublishEditHelper.isPhotoCanvasPublish(videoPublishEditModel)) {
            return false;
        }
        return true;
    }

}
