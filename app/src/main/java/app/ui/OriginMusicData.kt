package app.ui

import com.ss.android.ugc.aweme.creative.model.music.AVMusic

/**
 * 原声音乐数据。
 */
data class OriginMusicData(
    val avMusic: AVMusic?,
    val musicPath: String?,
    val musicStart: Int,
    val musicDuration: Int,
    val musicVolume: Float,
)
