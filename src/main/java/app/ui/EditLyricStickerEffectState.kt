/*
 * Immutable state for the lyric sticker panel. The scene builds it with the injected edit model
 * and changes it only by copying.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

data class EditLyricStickerEffectState(
    val isMultiMusic: Boolean = false,
    val visibleState: Boolean = false,
    val enterSource: LyricFunction = LyricFunction.UNKNOWN,
    val editModel: VideoPublishEditModel = VideoPublishEditModel()
)
