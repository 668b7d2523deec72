/*
 * Immutable screen state holding the source key, the current task state and the optional edit
 * model.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

data class I2VMagicLoadingSceneStates(
    val source: String = "",
    val state: TaskState = IdleState,
    val videoPublishEditModel: VideoPublishEditModel? = null
)
