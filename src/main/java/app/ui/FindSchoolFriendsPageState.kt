/*
 * Holds the page's red-dot flag and its user and group counts as async values; the no-argument
 * constructor starts all three as null.
 */
package app.ui

public data class FindSchoolFriendsPageState(
    val hasGroupChatRedDot: AsyncValue<Boolean>?,
    val numberOfSchoolUsers: AsyncValue<Int>?,
    val numberOfSchoolGroups: AsyncValue<Int>?,
) : UiState {

    constructor() : this(
        hasGroupChatRedDot = null,
        numberOfSchoolUsers = null,
        numberOfSchoolGroups = null,
    )
}
