/*
 * Holds a video list state plus an optional one-shot scroll-position event.
 */
package app.ui

data class MovieVideoListState(
    val scrollToPositionEvent: OneShot<Int>? = null,
    override val listState: AssemListState<DetailVideoItem> = AssemListState(),
) : ExtendedListContract<MovieVideoListState, DetailVideoItem>
