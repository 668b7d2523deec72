package app.ui

/**
 * 模式标志
 */
object ModeFlags {
    // 通过 ABTestManager 获取模式值
    val modeValue by lazy {
        // Read once on first access; later changes in ABTestManager are not seen.
        ABTestManager.getModeValue()
    }

    /**
     * 检查模式值是否为 1 或 2
     */
    fun isModeEnabled(): Boolean = modeValue == 1 || modeValue == 2

}
