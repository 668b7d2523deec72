package app.ui

import android.graphics.Bitmap

/**
 * 视频封面加载结果
 * @param coverPath - 视频的封面路径
 * @param bitmap - 视频的封面bitmap
 */
internal data class VideoCoverLoadResult(
    val coverPath: String?,
    val bitmap: Bitmap?
)
