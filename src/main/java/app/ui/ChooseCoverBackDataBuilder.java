/*
 * Converts a video publish edit model into cover-selection back data by copying the creative
 * model's cover, post-page, custom-cover and secure models plus several candidate cover image
 * paths.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.vechoosecover.ChooseCoverBackData;

public final class ChooseCoverBackDataBuilder {
    public static ChooseCoverBackData buildChooseCoverBackData(VideoPublishEditModel videoPublishEditModel) {
        // Stays null so the change-cover flag is left unset when no edit-post model exists.
        Boolean bool = null;
        if (videoPublishEditModel == null) {
            return null;
        }
        // Optional sources yield null paths when their data objects are absent; creativeModel and
        // its publishPreviewModel are dereferenced unchecked, so they must be non-null.
        return new ChooseCoverBackData(videoPublishEditModel.creativeModel.coverPublishModel, videoPublishEditModel.creativeModel.postPageModel, videoPublishEditModel.creativeModel.publishCustomCoverModel, videoPublishEditModel.creativeModel.publishSecureModel, videoPublishEditModel.getVideoCoverPath(), videoPublishEditModel.getMvCreateVideoData() != null ? videoPublishEditModel.getMvCreateVideoData().videoCoverImgPath : null, videoPublishEditModel.getMultiEditVideoRecordData() != null ? videoPublishEditModel.getMultiEditVideoRecordData().coverImagePath : null, videoPublishEditModel.creativeModel.publishPreviewModel.firstFramePath, videoPublishEditModel.creativeModel.editPostModel == null ? bool : Boolean.valueOf(videoPublishEditModel.creativeModel.editPostModel.isChangeCover()));
    }
}
