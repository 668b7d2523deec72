/*
 * Describes one paged conversation query, and construction throws IllegalArgumentException when
 * filters is empty.
 */
package app.ui

data class ConversationQuery(
    val filters: List<ConversationFilter>,
    val orderBy: ConversationOrder,
    val limit: Int,
    val cursor: Long,
    val includeStranger: Boolean,
    val seqId: String
) {
    init {
        require(filters.isNotEmpty()) {
            "At least one filter is required"
        }
    }

    companion object
}
