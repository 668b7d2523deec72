/*
 * Checks on an edit model's image album and effect template. hasReuseTemplate scans the images for
 * one flagged to reuse an effect template. showToastIfReuse uses that result to show a toast and
 * return true. hasMultipleImages holds when the template asset generates a new image and the album
 * has more than one image.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.creative.model.edit.ImageAlbumData;
import com.ss.android.ugc.aweme.creative.model.edit.PhotoTemplateAsset;
import com.ss.android.ugc.aweme.creative.model.edit.ReuseEffectTemplateInfo;
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData;
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class ReuseEffectChecks {
    public static final boolean hasMultipleImages(VideoPublishEditModel videoPublishEditModel) {
        PhotoTemplateAsset templateAsset = videoPublishEditModel.creativeModel.imageEffectTemplateData.templateAsset;
        // No template asset, or one that doesn't generate a new image, makes the result false
        // regardless of the image count.
        if (templateAsset == null || !templateAsset.getGenerateNewImage()) {
            return false;
        }
        ImageAlbumData imageAlbumData = videoPublishEditModel.getImageAlbumData();
        List<SingleImageData> imageList = imageAlbumData != null ? imageAlbumData.getImageList() : null;
        // A missing album or image list counts as not multiple, and exactly one image also gives
        // false.
        return imageList != null && imageList.size() > 1;
    }

    public static final boolean hasReuseTemplate(VideoPublishEditModel videoPublishEditModel) {
        ImageAlbumData imageAlbumData = videoPublishEditModel.getImageAlbumData();
        List<SingleImageData> imageList = imageAlbumData != null ? imageAlbumData.getImageList() : null;
        if (imageList == null) {
            return false;
        }
        for (SingleImageData singleImageData : imageList) {
            ReuseEffectTemplateInfo reuseEffectTemplateInfo = singleImageData.getReuseEffectTemplateInfo();
            // Returns on the first flagged image; images without template info are skipped.
            if (reuseEffectTemplateInfo != null && reuseEffectTemplateInfo.getNeedReuseImageEffectTemplate()) {
                return true;
            }
        }
        return false;
    }

    public static final boolean showToastIfReuse(Context context, VideoPublishEditModel videoPublishEditModel) {
        if (!hasReuseTemplate(videoPublishEditModel)) {
            return false;
        }
        // With a null context the toast is skipped, but true is still returned because a reuse
        // template exists.
        if (context != null) {
            CreativeToastBuilder builder = new CreativeToastBuilder();
            builder.messageRes(R.string.fri);
            ToastHelper7.showToastWithCode(context, 1079, builder);
        }
        return true;
    }
}
