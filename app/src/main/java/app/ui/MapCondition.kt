/*
 * Holds a string-keyed map as a DecisionResult2, which matches another MapCondition only when both
 * maps have the same size and the same non-null entries.
 */
package app.ui

class MapCondition(val map : Map<String, Any?>) : DecisionResult2("", false) {
    override fun isSameValueAs(ga: DecisionResult2): Boolean {
        return if (ga is MapCondition) {
            val thisMap = map
            val thatMap = ga.map

            // Equal sizes plus every key here matching means both maps have the same key set.
            if (thisMap.size != thatMap.size) false
            else {
                thisMap.all { (key, value) ->
                    val thatValue = thatMap[key]
                    thatValue != null && thatValue == value
                }
            }

        } else false
    }
}
