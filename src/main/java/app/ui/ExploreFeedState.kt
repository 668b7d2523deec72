/*
 * Explore feed list state: the ExploreItem list plus OneShot events for empty notice, refresh,
 * scroll target and publish, and loading flags.
 */
package app.ui

data class ExploreFeedState(
    val emptyNoticeEvent: OneShot<Unit>? = null,
    val refreshFinishEvent: OneShot<Unit>? = null,
    val externalRefreshedTriggered: TriggerFlag? = null,
    override val listState: AssemListState<ExploreItem> = AssemListState(),
    val scrollToPosition: OneShot<Int>? = null,
    val manualLoading: Boolean = false,
    val publishFinishEvent: OneShot<Unit>? = null,
) : ListViewModelState<ExploreFeedState, ExploreItem>
