/*
 * State for a landscape feed, holding list state and a one-shot Aweme list that both start empty.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

data class LandscapeFeedState(
    override val listState: AssemListState<ItemType> = AssemListState(),
    val awemeList: OneShot<List<Aweme>> = OneShot(arrayListOf())
) : ExtendedListContract<LandscapeFeedState, ItemType>
