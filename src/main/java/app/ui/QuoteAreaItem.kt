/*
 * Pairs a quoted item's UI state with the story reaction state shown beside it.
 */
package app.ui

data class QuoteAreaItem(
    val quotedItemUIState: QuotedItemUIState,
    val storyReactionUIState: StoryReactionUIState
): LiveMessageMarker
