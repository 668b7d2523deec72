/*
 * Holds optional integer conditions, where a null or empty field sets no constraint and both
 * inclusive flags default to false.
 */
package app.ui

data class IntNumberFilter(
    val equals: Int? = null,
    val greaterThan: Int? = null,
    val greaterThanInclusive: Boolean = DEFAULT_FLAG,
    val lessThan: Int? = null,
    val lessThanInclusive: Boolean = DEFAULT_FLAG,
    val isNotNull: Boolean? = null,
    val anyOf: List<Int> = emptyList(),
    val noneOf: List<Int> = emptyList(),
) {
    /**
     * Ignores both inclusive flags, which only modify a bound, so a filter with only
     * greaterThanInclusive = true reports no condition.
     */
    fun hasAnyCondition(): Boolean =
        equals != null ||
                greaterThan != null ||
                lessThan != null ||
                isNotNull != null ||
                anyOf.isNotEmpty() ||
                noneOf.isNotEmpty()
    private companion object {
        private const val DEFAULT_FLAG = false
    }
}
