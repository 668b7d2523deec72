/*
 * Handles a finished seek. If the seek target is within 80 of the player's duration, it pauses and
 * records PAUSE. Otherwise it calls setPlaying(false) only when the state says PLAY.
 */
package app.ui

class PlayerSeekListener2(
    private val presenter: FullScreenPresenter,
    private val seekTarget: Int
) : PositionListener {

    override fun onSeekCompleted(position: Int) {
        // Does nothing when there is no player component or player.
        val duration = presenter.playerComponent?.player?.duration ?: return
        // Within 80 of the end counts as reaching it: pause instead of resuming.
        val reached = kotlin.math.abs(seekTarget - duration) <= 80L
        // For example, with a duration of 10000 and a target of 9930, the difference is 70, so the
        // player pauses.
        if (reached) {
            presenter.playerComponent?.player?.pause(false)
            presenter.updateState { it.copy(playState = PlayState5.PAUSE) }
            return
        }

        if (presenter.state.playState == PlayState5.PLAY) {
            presenter.playerComponent?.player?.setPlaying(false)
        }
    }
}
