package app.ui

import com.ss.android.ugc.aweme.base.model.UrlModel

/**
 * Photo Preview 页面的图片
 */
data class PhotoPreviewImage(
    // 图片的id
    val id: String,
    // 图片的宽
    val width: Int,
    // 图片的高
    val height: Int,
    // 图片 server url
    val urlModel: UrlModel? = null,
    // 图片 local filePath
    val bitmapPath: String? = null,
    // 当前图片是否是 Preview
    val isPreview: Boolean = false,
)
