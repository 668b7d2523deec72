package app.ui

import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlin.jvm.internal.AFwS178S0000000_4

val reEditExpValue: DeferredValue2 = LazyFactory2.lazyValue(AFwS178S0000000_4.`get$arr$`(2607))

/**
 * 读取实验值为 `true` 时启用图片再编辑链路。
 */
fun readReEditExp(): Boolean {
    return reEditExpValue.getValue() as Boolean
}

/**
 * 仅在实验开启、创作模式为 2、存在 editPostModel 且新链路开关开启时启用图片再编辑链路。
 */
fun isReEditImageEnabled(model: CreativeModel?): Boolean {
    if (!readReEditExp() || model == null) return false
    val isPhotoImport = model.creationTypeModel?.creationMode == 2
    if (!isPhotoImport) return false
    if (model.editPostModel == null) return false
    return model.imageEditModel.useNewReEditImageExp
}

/**
 * 针对 [VideoPublishEditModel] 判断是否启用图片再编辑链路。
 */
fun isReEditImageEnabledForVideo(model: VideoPublishEditModel?): Boolean {
    if (!readReEditExp() || model == null) return false
    if (!PublishEditHelper3.isPhotoCreationMode(model)) return false
    val creativeModel = model.creativeModel
    if (creativeModel.editPostModel == null) return false
    val enabled = creativeModel.imageEditModel.useNewReEditImageExp
    return enabled
}
