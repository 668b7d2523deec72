/*
 * Immutable state of the game topic list screen, covering empty and error outcomes, the loaded
 * hashtag response, the chosen topic and the list items.
 */
package app.ui

import com.bytedance.android.live.base.model.HashtagResponse

data class GameTopicListState(
    val resultEmpty: Boolean = false,
    val isError: Boolean = false,
    val hashtagResponse: HashtagResponse? = null,
    val selected: GameTopicWrapper? = null,
    override val listState: AssemListState<GameTopicItem> = AssemListState()
) : ExtendedListContract<GameTopicListState, GameTopicItem>
