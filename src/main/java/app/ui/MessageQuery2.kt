/*
 * Immutable message query of filters, order and limit; construction throws
 * IllegalArgumentException when filters is empty.
 */
package app.ui

data class MessageQuery2(
    val filters: List<MessageFilter6>,
    val orderBy: OrderBy,
    val limit: Int,
) {
    init {
        require(filters.isNotEmpty()) { "At least one filter is required" }
    }

    override fun toString(): String = "MessageQuery(filters=$filters, orderBy=$orderBy, limit=$limit)"
}
