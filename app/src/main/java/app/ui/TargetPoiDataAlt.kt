/*
 * Immutable optional poiId plus animMoveCenter flag; equal only to another TargetPoiDataAlt with
 * matching fields, never to a TargetPoiData.
 */
package app.ui

class TargetPoiDataAlt(val poiId: String?, val animMoveCenter: Boolean) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TargetPoiDataAlt) return false
        if (poiId != other.poiId) return false
        return animMoveCenter == other.animMoveCenter
    }
    override fun hashCode(): Int {
        // Null poiId gives 0, so poiId null with the flag true hashes to 1231.
        var result = poiId?.hashCode() ?: 0
        result = 31 * result + animMoveCenter.hashCode()
        return result
    }
    override fun toString(): String = "TargetPoiData(poiId=$poiId, animMoveCenter=$animMoveCenter)"
}
