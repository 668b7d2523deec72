/*
 * Tests a source value against a target model for equality, and requires identical value types
 * before it compares the values.
 */
package app.ui

class EqualsOperator : ValueMatchOperator {
    override fun matches(source: ValueSource, target: ValueModelHolder): Boolean {
        val sourceType = source.value().type
        val targetType = target.model.type
        if (sourceType != targetType) return false
        val sourceValue = source.value().value
        val targetValue = target.model.value
        // Null equals only null, so a null and a non-null value of the same type never match.
        if (sourceValue == null || targetValue == null) return sourceValue == targetValue
        return when (sourceType) {
            // Compared as Long, so an Int 5 and a Long 5 are equal.
            ValueType.Int -> (sourceValue as? Number)?.toLong() == (targetValue as? Number)?.toLong()
            ValueType.Bool -> (sourceValue as? Boolean) == (targetValue as? Boolean)
            ValueType.Str -> (sourceValue as? String) == (targetValue as? String)
            else -> sourceValue == targetValue
        }
    }
}
