/*
 * List state for PollVoteDetail rows, with a separate load state that starts at LOADING.
 */
package app.ui

public data class BulletinPollVoteDetailListState(
    override val listState: AssemblerListState<PollVoteDetail> = AssemblerListState(),
    val listLoadState: LoadState = LoadState.LOADING,
) : ExtendedListContract<BulletinPollVoteDetailListState, PollVoteDetail>
