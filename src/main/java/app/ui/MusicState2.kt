/*
 * Immutable view state holding the music items and an optional one-shot collect event.
 */
package app.ui

data class MusicState(
    val musicItems: List<MusicItem>,
    val collectEvent:OneShot<Boolean> ?= null
) : ViewState{
    /**
     * The no-argument constructor starts with no items and no event.
     */
    constructor():this(emptyList(),null)

    companion object {
        // Replaces only the items and keeps the collect event.
        fun withMusicItems(state: MusicState,musicItems:List<MusicItem>):MusicState = state.copy(
           musicItems = musicItems
        )

    }
}
