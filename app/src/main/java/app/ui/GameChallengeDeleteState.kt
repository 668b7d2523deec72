/*
 * Delete status flags; isSuccess defaults to null, apart from a true or false outcome.
 */
package app.ui

data class GameChallengeDeleteState(
    val isDeleting: Boolean = false,
    val isSuccess: Boolean? = null
)
