/*
 * Immutable state for the explore topic feed: the item list plus nullable one-shot events, a
 * refresh trigger flag, a suggested word and a manual-loading flag that starts false.
 */
package app.ui

internal data class ExploreTopicFeedState(
    override val listState: AssemListState<ExploreFeedItem> = AssemListState(),
    val emptyNoticeEvent: OneShot<Unit>? = null,
    val refreshFinishEvent: OneShot<Unit>? = null,
    val externalRefreshedTriggered: TriggerFlag? = null,
    val suggestedWord: String? = null,
    val scrollToPosition: OneShot<Int>? = null,
    val manualLoading: Boolean = false
) : ExtendedListContract<ExploreTopicFeedState, ExploreFeedItem>
