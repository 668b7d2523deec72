/*
 * Caches the interval-mode experiment value, computed on first access only.
 */
package app.ui

// 切换聚合页多关键帧大图触发图片的判断逻辑
// 原始逻辑为包含时间区间，新逻辑为上一个时间区间的结束时间
object KeyFrameBoundaryFlag {
    val useIntervalMode: Lazy<Boolean> = lazy { KeyFrameExperiments.useIntervalMode() }
}
