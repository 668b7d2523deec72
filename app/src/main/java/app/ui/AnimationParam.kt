package app.ui

/**
 * 动画参数配置类
 * @param startX 起始X平移
 * @param endX 结束X平移
 * @param startY 起始Y平移
 * @param endY 结束Y平移
 * @param startAlpha 起始透明度
 * @param endAlpha 结束透明度
 * @param startScaleX 起始X缩放
 * @param endScaleX 结束X缩放
 * @param startScaleY 起始Y缩放
 * @param endScaleY 结束Y缩放
 * @param startRotation 起始旋转
 * @param endRotation 结束旋转
 */
data class AnimationParam(
    val startX: Float? = null,
    val endX: Float? = null,
    val startY: Float? = null,
    val endY: Float? = null,
    val startAlpha: Float? = null,
    val endAlpha: Float? = null,
    val startScaleX: Float? = null,
    val endScaleX: Float? = null,
    val startScaleY: Float? = null,
    val endScaleY: Float? = null,
    val startRotation: Float? = null,
    val endRotation: Float? = null
)
