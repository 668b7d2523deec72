/*
 * Holds optional Long conditions that SqlConditionBuilder.buildLongNumberClause turns into SQL,
 * where a null field adds no clause.
 */
package app.ui

data class LongNumberFilter(
    val equals: Long? = null,
    val greaterThan: Long? = null,
    val greaterThanInclusive: Boolean = DEFAULT_FLAG,
    val lessThan: Long? = null,
    val lessThanInclusive: Boolean = DEFAULT_FLAG,
    val isNotNull: Boolean? = null,
) {
    private companion object {
        private const val DEFAULT_FLAG = false
    }
}
