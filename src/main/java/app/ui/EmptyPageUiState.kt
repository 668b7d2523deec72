package app.ui

/**
 * [FriendsEmptyPageRootVM] UI State
 */
data class EmptyPageUIState(
    val refreshUserCardEvent: ResultHolder<List<AuthChannelType>>? = null,
    val reloadUserCardEvent: ResultHolder<Unit>? = null,
    val toastMessage: ResultHolder<Int>? = null,
    val isLoading: Boolean = true
)
