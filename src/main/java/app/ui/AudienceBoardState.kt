/*
 * View state whose board status starts as a one-shot IdleBoardState.
 */
package app.ui

data class AudienceBoardState(
    val status: OneShot<BoardState2> = OneShot(IdleBoardState),
) : ViewState
