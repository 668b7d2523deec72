/*
 * Carries the close-animation and music-result callbacks as one value.
 */
package app.ui

data class CloseChooseMusicEvent(
    val closeAnimEndFun: ()->Unit, // 关闭动画结束的回调
    val chooseMusicResultFun: (ChooseResult)->Unit // 对选择音乐结果的回调
)
