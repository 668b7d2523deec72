/*
 * View state holding an optional HighLightPoiData, equal to another when both wrap equal data or
 * both wrap null.
 */
package app.ui

class PoiRevisitMapState(val highLightPoiData: HighLightPoiData? = null) : ViewState {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PoiRevisitMapState) return false
        if (highLightPoiData != other.highLightPoiData) return false
        return true
    }
    override fun hashCode(): Int {
        // A null highLightPoiData hashes to 0.
        var result = highLightPoiData?.hashCode() ?: 0
        return result
    }
    override fun toString(): String = "PoiRevisitMapState(highLightPoiData=$highLightPoiData)"
}
