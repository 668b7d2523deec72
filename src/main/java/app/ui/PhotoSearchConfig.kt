/*
 * Holds the photo search size and quality config that ImageHelper.compressForPhotoSearch reads.
 * The default is disabled with an empty map, so the code's built-in sizes and quality 95 apply.
 */
package app.ui

import com.ss.android.ugc.aweme.ab.PhotoSearchRequestSizeModel

/**
 * 拍照搜物相关的配置类
 */
object PhotoSearchConfig {
    /**
     * 默认配置
     */
    @JvmField
    val defaultSizeModel: PhotoSearchRequestSizeModel =
        PhotoSearchRequestSizeModel(false, mapOf())

    /**
     * 配置（惰性加载）
     */
    @JvmField
    val sizeModelLazy: Lazy<PhotoSearchRequestSizeModel> = lazy {
        // The settings value is read once, on first access, and kept for the rest of the process.
        SettingsManager.getValue(PhotoSearchRequestSizeModel::class.java, defaultSizeModel)
    }
}
