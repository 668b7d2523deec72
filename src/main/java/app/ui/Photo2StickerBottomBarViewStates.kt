/*
 * Bundles the bottom bar's mode, image mode and display flags into one immutable value, which as a
 * data class gets field-wise equality and copy().
 */
package app.ui

data class Photo2StickerBottomBarViewStates(
    // 底部栏状态
    val bottomBarMode: BottomBarMode,
    // 图片模式
    val imgMode: ImgMode,
    // 动图是否允许编辑
    val allowEditOnAnimated: Boolean,
    // 是否展示截取入口
    val showTrimEntry: Boolean,
    // 是否展示底部栏
    val isVisible: Boolean,
    // 禁止创建事件
    val disableCreateEvent: ConsumeOnce<Unit>?,
    // 是否为实况照片模式
    val isLivePhotoMode: Boolean,
    // 是否启用实况
    val isLiveEnabled: Boolean,
) {

}
