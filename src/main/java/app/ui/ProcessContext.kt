/*
 * Carries one page of card items and whether more pages follow.
 */
package app.ui

data class ProcessContext(
    val items: List<CardItem4>,
    val hasMore: Boolean,
) {
    override fun toString(): String = "ProcessContext(dataSize=${items.size}, hasMore=$hasMore)"
}
