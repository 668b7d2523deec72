package app.ui

import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel

/**
 * 生成阶段的状态快照：所选媒体及是否更换过照片
 */
data class Generation(
    val mediaModel: MediaModel,
    val hasChangePhoto: Boolean
)
