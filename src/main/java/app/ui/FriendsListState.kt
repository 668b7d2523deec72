/*
 * Data-class state that wraps a list state of FriendItem entries.
 */
package app.ui

data class FriendsListState(
    override val listState: AssemListState<FriendItem> = AssemListState(),
) : ExtendedListContract<FriendsListState, FriendItem>
