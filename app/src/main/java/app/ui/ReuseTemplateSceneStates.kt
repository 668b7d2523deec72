/*
 * Holds the edit model plus the ConsumeOnce-wrapped show, progress and fail values that the
 * presenter replaces through copy.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

internal data class ReuseTemplateSceneStates(
    val model: VideoPublishEditModel,
    val show: ConsumeOnce<Boolean>?,
    val progress: ConsumeOnce<Float>,
    val fail: ConsumeOnce<Unit>?,
)
