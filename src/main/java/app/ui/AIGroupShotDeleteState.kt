/*
 * Delete status like the game variant, plus an optional scene of type DeleteActionType.
 */
package app.ui

data class AIGroupShotDeleteState(
    val isDeleting: Boolean = false,
    val isSuccess: Boolean? = null,
    val scene: DeleteActionType? = null
)
