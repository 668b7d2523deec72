/*
 * Describes a place for an event: its id, optional parameter map, city and region codes, and a
 * position fixed at 0. It supplies EventParam3 with extraParam and filteredParams. filteredParams
 * returns keyParams, a new ordered map of the four key fields, and checkExtraParamKey answers
 * false.
 */
package app.ui

class PoiPublishPoiDetailGroup(
    val poiID: String,
    val params: Map<String, String>?,

    val poiCity: Int,
    val poiRegionCode: Int
) : EventParam3 {
    val pos: Int = 0;

    /**
     * Returns params when present, and otherwise a new empty LinkedHashMap on each read.
     */
    override
    val extraParam: Map<String, Any>
        get() = params ?: LinkedHashMap()

    override
    fun filteredParams(): Map<String, Any> = keyParams()

    /**
     * For example, poiID a (hash 97), city 1, region 2 and null params give 97 * 31 + 0 = 3007,
     * then 93218, then 2889760, then 89582560.
     */
    override
    fun hashCode(): Int =
        ((((poiID.hashCode() *
                31 +
        pos) *
                31 +
                poiCity) *
                31 +
                poiRegionCode) *
                31 +
                params.hashCode())

    override
    fun toString(): String =
        "PoiPublishPoiDetailGroup(" +
                "poiID=$poiID, " +
                "poiDeviceSameCity=$pos, " +
                "poiCity=$poiCity, " +
                "poiRegionCode=$poiRegionCode, " +
                "params=$params)"

    override
    fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        val otherPoiPublishPoiDetailGroup = other as? PoiPublishPoiDetailGroup ?: return false
        if (poiID != otherPoiPublishPoiDetailGroup.poiID) {
            return false
        }
        if (pos != otherPoiPublishPoiDetailGroup.pos) {
            return false
        }
        if (poiCity != otherPoiPublishPoiDetailGroup.poiCity) {
            return false
        }
        if (poiRegionCode != otherPoiPublishPoiDetailGroup.poiRegionCode) {
            return false
        }
        if (params != otherPoiPublishPoiDetailGroup.params) {
            return false
        }
        return true
    }

    override
    /**
     * LinkedHashMap keeps insertion order, so the keys come out as poi_id, poi_device_same_city,
     * poi_city, poi_region_code. pos fills poi_device_same_city, so that key is always 0.
     */
    fun keyParams(): Map<String, Any> {
        val data: HashMap<String, Any> = LinkedHashMap()
        data["poi_id"] =
            poiID
        data["poi_device_same_city"] =
            pos
        data["poi_city"] =
            poiCity
        data["poi_region_code"] =
            poiRegionCode
        return data
    }

    override
    fun checkExtraParamKey(): Boolean {
        return false
    }
}
