package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

/**
 * Only videoUrl is required; local path, cover and Aweme may be absent.
 */
data class ExtractVideoInfo(
    val videoUrl: String, // 视频URL
    val videoDuration: Long, // 视频时长
    val videoWidth: Int, // 视频宽度
    val videoHeight: Int, // 视频高度
    val coverUrl: String?, // 封面URL
    val videoLocalPath: String?, // 本地路径
    val videoAweme: Aweme? // Aweme对象
)
