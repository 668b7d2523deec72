package app.ui

import com.bytedance.ies.cutsame.util.Size
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

/**
 * 放大裁切 视图状态
 */
data class CropThumbnailStates (
    val model: VideoPublishEditModel,
    val selectedItem: Consumable<Int>,
    val show: Boolean?,
    val surfaceSize: Size?,
    //动画时候禁止显示略缩图
    val enableShowThumbnail: Boolean,
    //显示/隐藏略缩图
    val showThumbnailEvent: Consumable<Boolean>?,
    val cropInput: Consumable<CropInput>?,
    //编辑开关
    val enableEdit: Consumable<Boolean>?
)
