/*
 * Reads the device's overall bytebench score once and classifies the device from it. Any exception
 * or a missing score is cached as 0f.
 */
package app.ui

object PerformanceLevelUtil {
    private val lazyDeviceScore by lazy {
        kotlin.runCatching {
            BDAlogSemanticsInitializer4.semanticsInitializerCustom5.bytebenchApi.dataService.getDeviceScore()?.overallScore ?: 0f
        }.getOrDefault(0f)
    }

    val deviceScore: Float
        get() = lazyDeviceScore

    /**
     * A score of 0f counts as unknown and is neither high nor low end. For example, 8.0 is high,
     * 6.5 is low, and 7.0 is neither.
     */
    val isHighEnd: Boolean
        get() = deviceScore != 0f && deviceScore >= 8f

    val isLowEnd: Boolean
        get() = deviceScore != 0f && deviceScore <= 6.5f

}
