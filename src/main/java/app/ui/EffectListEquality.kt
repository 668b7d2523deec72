/*
 * Decides whether two state triples are equal for effect lists. They are equal when their boolean
 * third values match and their first lists have the same length, with each pair of items at the
 * same position resolving to the same effect id. The second values are ignored. Two empty lists
 * with the same flag count as equal.
 */
package app.ui

object EffectListEquality : PairPredicate {
    override fun test(obj: Any?, obj2: Any?): Boolean {
        val left = obj as StateTriple<*, *, *>
        val right = obj2 as StateTriple<*, *, *>
        val first = left.first as List<*>
        val booleanValue = left.third as Boolean
        val first2 = right.first as List<*>
        if (booleanValue != (right.third as Boolean) || first.size != first2.size) {
            return false
        }
        // For example, the lists [a, b] and [a, c] match when b and c resolve to the same
        // effectId, and the loop returns false at the first pair that differs.
        val zip = first.zip(first2)
        if (zip.isEmpty()) {
            return true
        }
        val iterator = zip.iterator()
        do {
            if (!iterator.hasNext()) {
                return true
            }
            val next = iterator.next()
            val firstItem = next.first as IconHolder
            val secondItem = next.second as IconHolder
            if (EffectClassResolver.resolve(firstItem)!!
                    .effectId == EffectClassResolver.resolve(
                    secondItem
                )!!.effectId
            ) {
                continue
            }
            return false
        } while (true)
    }
}
