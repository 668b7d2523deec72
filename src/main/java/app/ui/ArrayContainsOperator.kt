/*
 * Checks whether an array-typed target holds the source value, comparing each element by the
 * target's declared element subtype. Non-array targets, values that are not lists and empty lists
 * never match.
 */
package app.ui

class ArrayContainsOperator : ValueMatchOperator {
    override fun matches(source: ValueSource, target: ValueModelHolder): Boolean {
        val targetModel = target.model
        if (targetModel.type != ValueType.Array) return false
        val list = targetModel.value as? List<*> ?: return false
        if (list.isEmpty()) return false
        val sourceValue = source.value().value
        return list.any {
            when (target.model.subType) {
                // Both sides are compared as Long, so an Int 3 and a Long 3 count as equal.
                ValueType.Int -> (it as? Number)?.toLong() == (sourceValue as? Number)?.toLong()
                ValueType.Bool -> (it as? Boolean) == (sourceValue as? Boolean)
                ValueType.Str -> (it as? String) == (sourceValue as? String)
                else -> false
            }
        }
    }
}
