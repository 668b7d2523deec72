/*
 * Models one distance option in a filter list, keeping applied and pending selection, and tells a
 * diffing list how two entries compare.
 */
package app.ui

data class PoiMapModeFilterDistanceItem(
        val distance: String,
        val distanceDisplay: String,
        // 已经应用的选中状态
        val appliedSelectedState: Boolean,
        // 当前选中状态
        val currentSelectedState: Boolean
) : DiffItem2 {

    override fun areItemTheSame(other: DiffItem2): Boolean {
        // An empty distance never matches anything, not even an identical item.
        val thisDistance = if (distance.isNotEmpty()) {
            distance
        } else {
            return false
        }
        val otherDistance = if (other is PoiMapModeFilterDistanceItem) {
            other.distance
        } else {
            return false
        }

        return thisDistance == otherDistance
    }

    override fun areContentsTheSame(other: DiffItem2) = other == this
    override fun getChangePayload(other: DiffItem2): Any? = null
}
