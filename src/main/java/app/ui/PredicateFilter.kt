/*
 * A Predicate2 whose test depends on kind. It can match by room id, match by host activity, or
 * call a function stored in operand. Unknown kinds reject every value.
 */
package app.ui

class PredicateFilter(var operand: Any?, val kind: Int) : Predicate2 {

    override fun test(value: Any?): Boolean {
        when (kind) {
            0 -> {
                val roomCollectionData = value as RoomCollectionData
                // A null roomId rejects every value.
                val roomId = operand as Long?
                return roomId != null && roomCollectionData.roomId == roomId
            }
            1 -> {
                val host = value as ScenePageHost
                // The comparison uses equals, so a null operand matches only a host whose activity
                // is null.
                return host.getHostActivity() == (operand as HostActivity?)
            }
            2 -> {
                val fn = operand as Function1<Any?, Boolean>
                return fn.invoke(value)
            }
            3 -> {
                val fn = operand as Function1<Any?, Boolean>
                return fn.invoke(value)
            }
            else -> return false
        }
    }
}
