/*
 * View state whose only field is an optional TargetPoiData.
 */
package app.ui

class PoiQuizMapState : ViewState {
    /**
     * Set to null with no constructor parameter and never assigned, so every instance compares
     * equal and hashes to 0.
     */
    val targetPoiData: TargetPoiData? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PoiQuizMapState) return false
        if (targetPoiData != other.targetPoiData) return false
        return true
    }
    override fun hashCode(): Int {
        var result = targetPoiData?.hashCode() ?: 0
        return result
    }
    override fun toString(): String = "PoiQuizMapState(targetPoiData=$targetPoiData)"
}
