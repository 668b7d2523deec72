package app.ui

import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextMotionModel

/*
 * 字幕动画检查器
 *
 * 判断文本贴纸模型是否支持字幕动画
 */
object CaptionAnimationChecker {

    /**
     * 检查文本模型是否支持字幕动画
     * @param model 文本动画模型
     * @return true=支持字幕动画, false=不支持
     */
    @JvmStatic
    fun isCaptionAnimation(
        model: TextMotionModel
    ): Boolean {
        // Both conditions are needed. Only a motionEnabled value of exactly 1 counts as enabled.
        return model.motionCategoryId == "caption_animation" &&
                model.motionEnabled == 1
    }
}
