/*
 * List state for offline-mode videos, with a one-shot deletion event whose Aweme list is initially
 * empty.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

data class OfflineModeVideoListState(
    override val listState: AssemListState<DetailVideoItem2> = AssemListState(),
    val itemDeleteEvent: OneShot<List<Aweme>> = OneShot(listOf())
) : ListContract<OfflineModeVideoListState, DetailVideoItem2>
