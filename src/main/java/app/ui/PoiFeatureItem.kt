/*
 * Holds a POI's name, address and marker alongside an awemeId, and treats two items as the same
 * whenever their awemeId values match.
 */
package app.ui

class PoiFeatureItem(val awemeId: String) {
    var poiName: String? = null

    var poiAddress: String? = null

    var poiInfo: PoiMarker? = null

    constructor() : this("")

    /**
     * Hash and equality both use only awemeId, so changing poiName, poiAddress or poiInfo keeps an
     * item in the same place in hash sets and maps.
     */
    override fun hashCode(): Int {
        return awemeId.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PoiFeatureItem) return false

        if (this.awemeId != other.awemeId) {
            return false
        }

        return true
    }

    override fun toString(): String {
        return "PoiFeatureItem(awemeId=$awemeId)"
    }
}
