/*
 * Holds a card id, its list of words and a timestamp.
 */
package app.ui

internal data class MaskedSearchRsCardData(
    val cardId: Int,
    val words: List<String>,
    val timestamp: Long
)
