/*
 * Compares two list change events for equality by version, size and the effect id of each item
 * pair.
 */
package app.ui

object EffectListComparator : PairPredicate<Any?, Any?> {
    override fun test(first: Any?, second: Any?): Boolean {
        // Both arguments must be ListChangeEvent, or the cast throws ClassCastException.
        first as ListChangeEvent
        second as ListChangeEvent
        val list1 = first.items
        val list2 = second.items
        if (first.version != second.version || list1.size != list2.size) {
            return false
        }
        val zipped = list1.zip(list2)
        // Two empty lists with the same version count as equal.
        if (zipped.isEmpty()) {
            return true
        }
        for (pair in zipped) {
            val ref1 = pair.first
            val ref2 = pair.second
            // Items are compared by resolved effect id only, so different objects with the same id
            // still match.
            if (EffectClassResolver.resolve(ref1).effectId != EffectClassResolver.resolve(ref2).effectId) {
                return false
            }
        }
        return true
    }
}
