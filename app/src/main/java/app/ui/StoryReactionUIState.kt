/*
 * Holds a story reaction and its animate flag. By default it uses ChatAssemMarkerEImpl.INSTANCE
 * and no animation.
 */
package app.ui

data class StoryReactionUIState(
    val reaction: ChatAssemMarkerE = ChatAssemMarkerEImpl.INSTANCE,
    val isAnimate: Boolean = false
): LiveMessageMarker
