/*
 * Maps each CardPlayerState sent to onStateUpdate onto one call of a player controller obtained
 * through a lazy wrapper around the card component. It behaves like FriendsFypGuideBgmObserver but
 * does no per-state logging.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.interest.card.InterestCardCellComponent

class InterestCardMusicObserver(
    private val holder: InterestCardCellComponent,
    private val video: InterestCardVideoModel
) : StateListener14 {

    private val lazyPlayer = LazyFactory2.create { PlayerControlFactory3.create(holder = holder as PlayerViewProvider) }

    private val playerControl: PlayerControl2
        get() = lazyPlayer.getValue() as PlayerControl2

    override fun onStateUpdate(state: CardPlayerState) {
        try {
            when (state) {
                CardPlayerState.INIT -> playerControl.setEventListener(holder as PlayerViewProvider)
                CardPlayerState.START -> playerControl.setVideo(video as PlayerVideo)
                CardPlayerState.PAUSE -> playerControl.pause()
                CardPlayerState.RESUME -> playerControl.resume()
                CardPlayerState.STOP -> playerControl.stop()
                CardPlayerState.RELEASE -> playerControl.release()
            }
        } catch (e: Exception) {
            // Any Exception from a cast or a player call is reported under this tag and swallowed,
            // so the caller never sees the failure.
            ErrorReporter5.error("IRS_Card_music", e.stackTraceToString())
        }
    }
}
