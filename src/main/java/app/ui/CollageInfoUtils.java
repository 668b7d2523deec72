/*
 * Tells whether the album image currently being previewed has collage info. Returns null when
 * there is no album, no image list, or no image at the preview index.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.edit.ImageAlbumData;
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import java.util.List;

public final class CollageInfoUtils {
    public static final Boolean hasCollageInfo(VideoPublishEditModel videoPublishEditModel) {
        Boolean result = null;
        List imageList;
        ImageAlbumData imageAlbumData = videoPublishEditModel.getImageAlbumData();
        if (!(imageAlbumData == null || (imageList = imageAlbumData.getImageList()) == null)) {
            ImageAlbumData imageAlbumData2 = videoPublishEditModel.getImageAlbumData();
            int i = 0;
            // The album is read a second time here; if that read is null, the index falls back to
            // 0, the first image.
            if (imageAlbumData2 != null) {
                i = imageAlbumData2.getCurrentPreviewIndex();
            }
            SingleImageData singleImageData = (SingleImageData) ListUtils17.getOrNull(i, imageList);
            if (singleImageData != null) {
                // For example, preview index 2 in a three-image list checks the third image's
                // collage info.
                result = Boolean.valueOf(singleImageData.getCollageInfo() != null);
            }
        }
        return result;
    }
}
