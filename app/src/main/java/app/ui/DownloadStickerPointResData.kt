package app.ui

import com.ss.android.ugc.aweme.creative.model.music.AVMusic

/**
 * app.ui 下載貼紙/音樂 任務資料
 */
data class DownloadStickerPointResData(
    val downloadResTaskResult: Boolean = false,
    val musicList: List<AVMusic>? = null,
    val resDownloadTime: Long = 0,
    val isLazyLoad: Boolean = false,
)
