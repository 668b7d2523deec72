/*
 * Holds the crop-screen draw state in an immutable data class with no defaults, so every caller
 * must supply all ten values. Compared with CropSceneFullStates, it drops the edit model and
 * switchImage, adds gestureService, imageEditPath and groupId, and wraps cropInput as
 * CropInputWithUrl. groupId is the only non-nullable string.
 */
package app.ui

import com.bytedance.ies.cutsame.util.Size
import com.bytedance.ies.nle.editor_jni.NLETrackSlot

/**
 * 页面绘制需要的状态
 */
data class CropSceneStates(
    /**
     * 代表当前编辑的对象
     */
    val selectSlot: NLETrackSlot?,

    /**
     * 流程控制
     * 控制显隐
     */
    val show: ConsumeOnce<Boolean>?,

    /**
     * 代表当前surfaceView大小
     */
    val surfaceSize: Size?,

    /**
     * 代表是否可以展示缩略图
     */
    val enableShowThumbnail: Boolean,

    /**
     *  是否展示滑动条
     */
    val enableShowSliderDefault: Boolean,

    /**
     * 手势
     */
    val gestureService: GestureInteractCallback?,

    /**
     * 初始化和更新裁剪信息
     * 需要使用 ConsumeOnce 包裹，消费一次
     */
    val cropInput: ConsumeOnce<CropInputWithUrl>?,

    /**
     * 控制按键
     */
    val clickKeyCodeBack: ConsumeOnce<Unit>?,

    /**
     * 图片编辑路径
     */
    val imageEditPath:String?,

    val groupId: String
) {

    /**
     * Prints every property, including gestureService through its own toString.
     */
    override fun toString(): String =
        "CropSceneStates(selectSolt=$selectSlot, show=$show, surfaceSize=$surfaceSize, " +
            "enableShowThumbnail=$enableShowThumbnail, enableShowSliderDefault=$enableShowSliderDefault, " +
            "gestureService=$gestureService, cropInput=$cropInput, clickKeyCodeBack=$clickKeyCodeBack, " +
            "imageEditPath=$imageEditPath, groupId=$groupId)"
}
