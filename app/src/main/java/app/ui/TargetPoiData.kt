/*
 * Immutable optional poiId plus animMoveCenter flag, equal only to another TargetPoiData whose two
 * fields both match.
 */
package app.ui

class TargetPoiData(val poiId: String?, val animMoveCenter: Boolean) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TargetPoiData) return false
        if (poiId != other.poiId) return false
        return animMoveCenter == other.animMoveCenter
    }
    override fun hashCode(): Int {
        // Null poiId contributes 0; with animMoveCenter false the hash is 31*0+1237 = 1237.
        var result = poiId?.hashCode() ?: 0
        result = 31 * result + animMoveCenter.hashCode()
        return result
    }
    override fun toString(): String = "TargetPoiData(poiId=$poiId, animMoveCenter=$animMoveCenter)"
}
