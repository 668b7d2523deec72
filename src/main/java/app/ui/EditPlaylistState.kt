/*
 * Immutable playlist-edit screen state: list contents, header fields, one-shot events for
 * deletion, remove-page exit and add candidates, the commit load state, and feeds queued for
 * removal or addition.
 */
package app.ui

import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.feed.model.Aweme

data class EditPlaylistState(
    override val listState: AssemListState<DiffItem2>,
    val cover: UrlModel?,
    val playlistName: String?,
    val partCount: Long,
    val playlistDeleteAction: OneShot<Boolean>?,
    val commitPlaylistChangeAction: LoadState3<Int>,
    val headerAttachCount: Int,
    val removeCandidates: Set<String>,
    val exitedFromRemovePage: OneShot<Map<String, Int>>?,
    val feedsToRemove: Set<String>,
    val addCandidates: OneShot<List<Aweme>>?,
    val feedsToAdd: List<Aweme>,
) : ExtendedListContract<EditPlaylistState, DiffItem2> {

    /**
     * Initial state: empty list and sets, no cover or name, zero counts, commit state
     * AsyncUninitialized, no pending events.
     */
    constructor() : this(
        listState = AssemListState(),
        cover = null,
        playlistName = null,
        partCount = 0,
        playlistDeleteAction = null,
        commitPlaylistChangeAction = AsyncUninitialized,
        headerAttachCount = 0,
        removeCandidates = emptySet(),
        exitedFromRemovePage = null,
        feedsToRemove = emptySet(),
        addCandidates = null,
        feedsToAdd = emptyList(),
    )
}
