/*
 * Decides whether an edit model may be posted as a photo-mode story. A supported canvas passes
 * when two settings allow it. Otherwise only photo creation mode with a non-empty image list and
 * the album-as-story setting enabled passes.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.edit.ImageAlbumData;
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import java.util.List;

public final class PhotoModeStoryChecker {
    public static final boolean canPostAsPhotoModeStory(VideoPublishEditModel videoPublishEditModel) {
        boolean canPost = false;
        // Canvas path: canvas support, the single-photo story setting and canvas-to-single-image
        // mode must all hold.
        if (CanvasChecker.isCanvasSupported(videoPublishEditModel.getCanvasVideoData()) && SettingsManager2.getPrimaryProvider().getBoolean(31744, "allow_post_single_photo_as_photo_mode_story", true, false) && CanvasToSingleImageConfig.isCanvasToSingleImageEnabled()) {
            return true;
        }
        if (PublishEditHelper3.isPhotoCreationMode(videoPublishEditModel)) {
            ImageAlbumData imageAlbumData = videoPublishEditModel.getImageAlbumData();
            if (imageAlbumData != null) {
                List<SingleImageData> imageList = imageAlbumData.getImageList();
                if (imageList != null && (!imageList.isEmpty()) && SettingsManager2.getPrimaryProvider().getBoolean(31744, "allow_post_album_as_story", true, false)) {
                    canPost = true;
                }
            }
            // Photo mode with no album, a null or empty list, or the setting off returns false.
            return canPost;
        }
        // Any other mode returns false.
        return canPost;
    }
}
