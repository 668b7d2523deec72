/*
 * Holds the immutable UI state for frame extraction; every field defaults to an empty or idle
 * value, so a fresh instance means nothing loaded.
 */
package app.ui

import android.graphics.Bitmap

data class ExtractFramesStates(
    val videoInfo: ExtractVideoInfo? = null, // 视频信息
    val editorReady: Boolean = false, // 编辑器是否就绪
    val currentFrameBitmap: Bitmap? = null, // 当前帧图片
    val videoDuration: Int = 0, // 视频总时长
    val currentPosition: Int = 0, // 当前播放位置
    val isLoading: Boolean = false, // 是否正在加载
    val isError: Boolean = false, // 是否发生错误
    val coverDataSource: CoverGenerator? = null // 封面数据源
)
