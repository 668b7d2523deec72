/*
 * Holds the full crop-screen draw state, including the publish edit model, as an immutable data
 * class. Only videoPublishEditModel is required, and every other property defaults to null or
 * false, so callers can pass just what they know and derive new states with copy. Event-like
 * fields such as show, switchImage, cropInput and clickKeyCodeBack are wrapped in ConsumeOnce
 * rather than held as raw values.
 */
package app.ui

import com.bytedance.ies.cutsame.util.Size
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

/**
 * 页面绘制需要的状态
 * 完整的状态
 */
data class CropSceneFullStates(

    val videoPublishEditModel: VideoPublishEditModel,

    /**
     * 代表当前编辑的对象
     */
    val selectSlot: NLETrackSlot? = null,

    /**
     * 流程控制
     *
     * 已消费过就不再消费
     * 控制显隐
     */
    val show: ConsumeOnce<Boolean>? = null,

    /**
     * 代表当前surfaceView大小
     */
    val surfaceSize: Size? = null,

    /**
     * 代表是否可以展示缩略图
     * 默认是false
     */
    val enableShowThumbnail: Boolean = false,

    /**
     *  是否展示滑动条
     *  默认是false
     */
    val enableShowSliderDefault: Boolean = false,

    /**
     * 流程控制
     * 控制切换图片
     */
    val switchImage: ConsumeOnce<CropInput>? = null,

    /**
     * 初始化和更新裁剪信息
     *
     * 已消费过就不再消费
     */
    val cropInput: ConsumeOnce<CropInput>? = null,

    /**
     * 控制按键
     */
    val clickKeyCodeBack: ConsumeOnce<Unit>? = null
) {

    /**
     * Overrides only the generated string; equals, hashCode and copy stay generated over all nine
     * constructor properties.
     */
    override fun toString(): String =
        "CropSceneStates(model=$videoPublishEditModel, selectSolt=$selectSlot, show=$show, " +
            "surfaceSize=$surfaceSize, enableShowThumbnail=$enableShowThumbnail, " +
            "enableShowSliderDefault=$enableShowSliderDefault, switchImage=$switchImage, " +
            "cropInput=$cropInput, clickKeyCodeBack=$clickKeyCodeBack)"
}
