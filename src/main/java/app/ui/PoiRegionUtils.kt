package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

/**
 * Helper for POI region feature checks.
 */
object PoiRegionUtils {
    @JvmField
    val versionFlag: LazyValue<*> = LazyFactory.create(AFwS178S0000000_4.`get$arr$`(5324))

    @JvmStatic
    fun IsUpgradedOfRegion(): Boolean = (versionFlag.value as Number).toInt() >= 1

    @JvmStatic
    fun isPoiDetailRegional(type: PoiTypeLevel?): Boolean {
        if (type == null) {
            return false
        }
        return type != PoiTypeLevel.REGIONAL
    }
}
