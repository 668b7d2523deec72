/*
 * Immutable list state for the feed skylight, pairing list contents with one-shot UI events for
 * selection, deletion, scrolling, transitions, reranking and visibility.
 */
package app.ui

/**
 * selectedCellPosition starts at cell 0 with scrolling requested; the other events and cacheData
 * default to null, and rerankState is the only var field.
 */
data class FeedSkylightListState(
    override val listState: AssemListState<DiffItem2> = AssemListState(),
    // Int - 选中UI，在cellList 中的位置; Boolean - 是否滚动列表到选中位置
    val selectedCellPosition: OneShot<Pair<Int,Boolean>> = OneShot(0 to true),

    val itemDeleteEvent: OneShot<DiffItem2>? = null,
    val scrollToBeginEvent: OneShot<Unit>? = null,
    val doEnterFollowingInnerSkylightTransitionEvent: OneShot<TransitionEvent>? = null,
    var rerankState: OneShot<FeedSkylightRerankState>? = null,
    val rerankScrollToTargetEvent: OneShot<ActionBase>? = null,

    val visibleChangeEvent: OneShot<Any>? = null,

    val cacheData: List<DiffItem2>? = null
): ListContract<FeedSkylightListState, DiffItem2> {
}
