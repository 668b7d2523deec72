/*
 * Holds an optional point-of-interest id and logging parameters as a marker value compared on both
 * fields; the no-argument constructor gives an all-null instance.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.map.LocationDetailMobParam

class LocationDetailInfo(val poiId: String?, val mobParam: LocationDetailMobParam?) :
    MarkerInterfaceA {

    constructor() : this(poiId = null, mobParam = null)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocationDetailInfo) return false

        if (poiId != other.poiId) return false
        if (mobParam != other.mobParam) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields hash to 0, so two all-null instances are equal and share a hash.
        var result = poiId.hashCode()
        result = 31 * result + mobParam.hashCode()
        return result
    }

    override fun toString(): String {
        return "LocationDetailInfoHierarchyData(poiId=$poiId, mobParam=$mobParam)"
    }
}
