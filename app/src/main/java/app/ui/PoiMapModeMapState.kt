/*
 * View state holding an optional TargetPoiData; equality and hash delegate to that field, so they
 * rest on its poiId and animMoveCenter.
 */
package app.ui

class PoiMapModeMapState(val targetPoiData: TargetPoiData? = null) : ViewState {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PoiMapModeMapState) return false
        if (targetPoiData != other.targetPoiData) return false
        return true
    }
    override fun hashCode(): Int {
        // A null value hashes as 0.
        var result = targetPoiData?.hashCode() ?: 0
        return result
    }
    override fun toString(): String = "PoiMapModeMapState(targetPoiData=$targetPoiData)"
}
