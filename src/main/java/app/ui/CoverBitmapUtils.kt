/*
 * Looks up an already decoded cover bitmap for single-image cover data without starting any
 * decode, and copies the cover source path into an editor state. When not coming from preview, it
 * first tries a shared cached frame matched against the preview bitmap. Otherwise it builds a key
 * from the source URI, a square size scaled by the album config and RGB_565 decode options, and
 * reads the image pipeline's bitmap cache.
 */
package app.ui

import android.graphics.Bitmap
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder
import dmt.av.video.SingleImageCoverBitmapData

/** 获取预览用的 Bitmap */
fun getPreviewBitmap(coverData: SingleImageCoverBitmapData?, fromPreview: Boolean): Bitmap? {
    if (coverData == null) {
        return null
    }

    // 优先尝试获取静态预览图
    if (!fromPreview) {
        val previewSurfaceBitmap = coverData.previewBitmap
        if (previewSurfaceBitmap != null) {
            val cachedFrame = CachedFrameHolder.cachedFrame
            // The cached frame's second value is returned only when its first value equals this
            // preview bitmap. On a mismatch the result is null, and the cover cache below is not
            // tried.
            return if (cachedFrame.first == previewSurfaceBitmap) {
                cachedFrame.second
            } else {
                null
            }.also {
                ToolsLog.debug("try get previewSurfaceBitmap: ${it != null}")
            }
        }
    }

    // 获取封面 Bitmap
    val optiGroup = AlbumOptiConfig.instance
    // Group 1 gives 0.8 and group 2 gives 0.6. For example, a cover width of 500 in group 2
    // becomes 300.
    val coverScale = when {
        optiGroup.openAlbumOptiGroup == 1 -> 0.8
        optiGroup.openAlbumOptiGroup == 2 -> 0.6
        else -> 1.0
    }
    val coverWidth = (coverData.itemCoverWidth * coverScale).toInt()

    // A zero or negative scaled width skips the cache lookup and returns null.
    return if (coverWidth > 0) {
        val imagePipeline = ImagePipelineProvider.getImagePipeline()
        val bitmapCache = imagePipeline.bitmapCache
        val decodeOptionsBuilder = ImageDecodeOptionsBuilder()
        decodeOptionsBuilder.setBitmapConfig(Bitmap.Config.RGB_565)
        val cacheKey = CoverBitmapCacheKey(
            UriUtil.parseUriOrNull(coverData.sourcePath).toString(),
            ResizeSpec(coverWidth, coverWidth),
            ImageScaleType.DEFAULT,
            DecodeOptions(decodeOptionsBuilder),
            null,
            null,
            null
        )

        val cachedImage = bitmapCache.get(cacheKey)
        // The cache reference is closed in finally even when the image is missing or is not a
        // static bitmap.
        try {
            val closeableImage = cachedImage?.get()
            (if (closeableImage is StaticBitmapImage) {
                closeableImage.underlyingBitmap
            } else {
                null
            })
        } finally {
            cachedImage?.close()
        }
    } else {
        null
    }
}

/** 从封面数据更新 EditorState */
fun EditorState3.updateFromCoverData(coverData: SingleImageCoverBitmapData?) {
    if (coverData == null) {
        return
    }
    // The path is copied only when the cover width is positive, the same condition the lookup
    // above uses.
    if (coverData.itemCoverWidth > 0) {
        sourcePath = coverData.sourcePath
    }
}
