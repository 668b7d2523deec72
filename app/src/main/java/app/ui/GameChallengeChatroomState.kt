/*
 * View state pairing a one-shot delete status event with displayed message ids.
 */
package app.ui

data class GameChallengeChatroomState(
    val removeLoadingHUDState: OneShot<GameChallengeDeleteState> = OneShot(GameChallengeDeleteState()),
    val displayedMsgList: Set<Long> = emptySet()
) : ViewState
