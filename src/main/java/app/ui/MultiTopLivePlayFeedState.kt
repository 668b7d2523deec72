/*
 * Immutable play feed state holding list items, request scene, paging and refresh flags, and an
 * optional one-shot preload event.
 */
package app.ui

data class MultiTopLivePlayFeedState(
    override val listState: AssemListState<PlayFeedItem> = AssemListState(),
    val requestScene: LiveSceneType = LiveSceneType.DEFAULT,
    val requestSceneV2: String = "landing_init",
    val hasMore: Boolean = true,
    val isRefreshing: Boolean = false,
    val preloadEvent: OneShot<Unit>? = null
) : ExtendedListContract<MultiTopLivePlayFeedState, PlayFeedItem>
