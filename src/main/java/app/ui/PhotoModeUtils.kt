/*
 * Counts photo-mode images on an Aweme and collects preview images from an edit model, treating a
 * null anywhere in the chain as zero or empty.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

public object PhotoModeUtils {
    /**
     * 获取图片数量（包括预览和非预览图片）
     */
    public fun getImageCount(aweme: Aweme?): Int {
        return aweme?.getPhotoModeImageInfo()?.getImageList()?.size ?: 0
    }

    /**
     * 获取预览图片数量
     */
    public fun getPreviewCount(aweme: Aweme?): Int {
        return aweme?.getPhotoModeImageInfo()?.getImageList()?.count {
            // Only an explicit true counts; a null subscription info or preview flag is not a
            // preview.
            it.getSubscriptionInfo()?.isPreview() == true
        } ?: 0
    }

    /**
     * 获取预览图片数量（已编辑）
     */
    public fun getPreviewImageCount(model: VideoPublishEditModel?): Int {
        return getPreviewImages(model).size
    }

    /**
     * 获取预览图片集合（已编辑）
     */
    public fun getPreviewImages(model: VideoPublishEditModel?): Set<SingleImageData> {
        return model?.getImageAlbumData()?.getImageList()
            ?.filter { it.getSubOnlyPhotoPreviewInfo()?.isPreview() == true }
            ?.toSet()
            ?: emptySet()
    }
}
