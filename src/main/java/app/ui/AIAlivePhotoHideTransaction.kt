/*
 * Pairs a hide reason with an action to show, both defaulting to none.
 */
package app.ui

data class AIAlivePhotoHideTransaction(
    val hideReason: HideReason = HideReason.NONE,
    val showTransaction: AILiveAction = AILiveNoneAction,
)
