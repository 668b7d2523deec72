package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import kotlin.jvm.internal.AFwS210S0000000_29

object DevicePreloadStrategy {
    const val PRELOAD_NONE = -2
    const val PRELOAD_HEAVY = -1
    const val PRELOAD_ENABLED = 1

    val lowScoreThreshold = LazyFactory2.create(AFwS210S0000000_29.`get$arr$`(111))
    val highScoreThreshold = LazyFactory2.create(AFwS210S0000000_29.`get$arr$`(109))
    val lowScoreDelayMs = LazyFactory2.create(AFwS210S0000000_29.`get$arr$`(114))
    val defaultDelayMs = LazyFactory2.create(AFwS210S0000000_29.`get$arr$`(115))
    val highScoreDelayMs = LazyFactory2.create(AFwS210S0000000_29.`get$arr$`(113))
    val tierHighThreshold = LazyFactory2.create(AFwS210S0000000_29.`get$arr$`(112))
    val tierLowThreshold = LazyFactory2.create(AFwS210S0000000_29.`get$arr$`(110))

    val preloadTier: Int
        get() = when {
            isLowScore((tierHighThreshold.value as Number).toFloat()) -> 2
            isHighScore((tierLowThreshold.value as Number).toFloat()) -> 0
            else -> 1
        }

    fun isHighScore(threshold: Float): Boolean =
        ConfigValueReader.deviceTier() > 3 &&
                (ConfigValueReader.deviceScore() == 0f || ConfigValueReader.deviceScore().compareTo(threshold) >= 0)

    fun isLowScore(threshold: Float): Boolean {
        val tier = ConfigValueReader.deviceTier()
        return tier <= 3 && tier != 0 ||
                ConfigValueReader.deviceScore() != 0f && ConfigValueReader.deviceScore().compareTo(threshold) < 0
    }

    fun buildPlan(list: List<*>): PreloadPlan {
        return try {
            when {
                list.isEmpty() -> PreloadPlan(PRELOAD_NONE)
                ConfigValueReader.deviceTier() > 2 || ConfigValueReader.deviceTier() == 0 -> {
                    if (isLowScore((lowScoreThreshold.value as Number).toFloat())) {
                        PreloadPlan(PRELOAD_ENABLED, list[list.size - 1] as PreloadItem4,
                            (lowScoreDelayMs.value as Number).toLong())
                    } else if (isHighScore((highScoreThreshold.value as Number).toFloat())) {
                        PreloadPlan(PRELOAD_ENABLED, list[0] as PreloadItem4,
                            (highScoreDelayMs.value as Number).toLong())
                    } else if (list.size > 2) {
                        PreloadPlan(PRELOAD_ENABLED, list[1] as PreloadItem4,
                            (defaultDelayMs.value as Number).toLong())
                    } else {
                        PreloadPlan(PRELOAD_ENABLED, list[0] as PreloadItem4,
                            (defaultDelayMs.value as Number).toLong())
                    }
                }
                else -> PreloadPlan(PRELOAD_NONE, pickPreloadItem(list))
            }
        } catch (_: Exception) {
            PreloadPlan(PRELOAD_HEAVY)
        }
    }

    fun pickPreloadItem(list: List<*>): PreloadItem4 {
        return when {
            ConfigValueReader.deviceScore().compareTo(
                (lowScoreThreshold.value as Number).toFloat()
            ) < 0 -> ListProtector.get(list, list.size - 1) as PreloadItem4
            ConfigValueReader.deviceScore().compareTo(
                (highScoreThreshold.value as Number).toFloat()
            ) >= 0 -> ListProtector.get(list, 0) as PreloadItem4
            list.size > 2 -> ListProtector.get(list, 1) as PreloadItem4
            else -> ListProtector.get(list, 0) as PreloadItem4
        }
    }
}
