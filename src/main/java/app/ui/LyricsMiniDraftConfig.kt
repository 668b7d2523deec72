package app.ui

import com.ss.android.ugc.aweme.tools.sticker.core.lyric.model.LyricMiniDraftData

/**
 * MiniDraft 配置项。
 */
data class LyricsMiniDraftConfig(
    val musicName: String,
    val musicId: String,
    val lyricId: String,
    val resourceId: String,
    val miniDraftData: LyricMiniDraftData?,
    val selectedFrom: String?
)
