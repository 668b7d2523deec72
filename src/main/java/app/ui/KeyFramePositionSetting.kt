package app.ui

// 多关键帧选择是看关键帧的开始点，还是中间点，还是结束点
// 0 为开始点，1 为结束点，2 为中间点，默认为开始点
object KeyFramePositionSetting {
    /**
     * Read once on first access; later experiment changes are not picked up.
     */
    val selectPosition: Lazy<Int> = lazy { KeyFrameExperiments.selectPosition() }
}
