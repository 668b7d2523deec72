/*
 * Decides from a cached level and an optional song strategy type whether prefetch applies.
 */
package app.ui

object PrefetchFeatureGate {
    val flag = lazy {
        resolvePrefetchLevel()
    }

    fun isEnabled(songStrategyType: Int?): Boolean {
        val config = flag.value
        return when {
            config == 1 -> songStrategyType == null || songStrategyType == 4 || songStrategyType == 0
            // Outside level 1, only type 4 passes, so type 0 or a null type gives false.
            songStrategyType != null -> songStrategyType == 4
            else -> false
        }
    }
}
