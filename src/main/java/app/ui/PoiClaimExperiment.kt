/*
 * Reports the POI claim feature as enabled only when the setting exceeds 1.
 */
package app.ui

/**
 * POI 认领功能实验
 */
object PoiClaimExperiment {

    @JvmStatic
    fun isPoiClaimEnabled(): Boolean {
        // For example, 1 gives false and 2 gives true; the value is read once, then cached.
        return (enabledLazy.value > 1)
    }

    val enabledLazy = lazy { PoiClaimExperimentSetting.getValue() }
}
