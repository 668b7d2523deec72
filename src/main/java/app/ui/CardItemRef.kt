/*
 * Data reference to a card position, optionally chaining a nested next-level reference with an
 * offset.
 */
package app.ui

data class CardItemRef(
    val position: Int,
    val nextLevelTask: CardItemRef? = null,
    val needOffsetZero: Boolean = false,
    val offset: Int = 0
) : AggregatedTag
