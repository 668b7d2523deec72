/*
 * Drives a guide card's background player from lifecycle states. Each PlayerState13 passed to
 * onPlayerState becomes one call on a player controller that is obtained through a lazy wrapper
 * built from the card holder. INIT attaches the holder as event listener and START hands over the
 * video. Later states pause, resume, stop or release the player. The code does not check the order
 * of states, and exceptions are reported, not rethrown.
 */
package app.ui

import com.ss.android.ugc.aweme.friendstab.guidecard.ui.FriendsFYPGuideCardViewHolder

class FriendsFypGuideBgmObserver(
    private val holder: FriendsFYPGuideCardViewHolder,
    private val video: FriendsGuideVideoModel
) : PlayerStateSink {

    private val lazyPlayer = LazyFactory2.create { PlayerControlFactory3.create(holder = holder as PlayerViewProvider) }

    /**
     * Each access calls getValue() and casts the result to PlayerControl2. A failing cast throws
     * ClassCastException, which onPlayerState catches.
     */
    private val playerControl: PlayerControl2
        get() = lazyPlayer.getValue() as PlayerControl2

    override fun onPlayerState(state: PlayerState13) {
        try {
            when (state) {
                PlayerState13.INIT -> {
                    OptimizerHelper.blackDenseRegionValue
                    Logger3.info("FriendsFypGuideBgmPlayerManager", "INIT")
                    // The holder must also implement PlayerViewProvider, or this cast throws and
                    // the error is reported below.
                    playerControl.setEventListener(holder as PlayerViewProvider)
                }

                PlayerState13.START -> {
                    OptimizerHelper.blackDenseRegionValue
                    Logger3.info("FriendsFypGuideBgmPlayerManager", "START")
                    playerControl.setVideo(video as PlayerVideo)
                }

                PlayerState13.PAUSE -> {
                    OptimizerHelper.blackDenseRegionValue
                    Logger3.info("FriendsFypGuideBgmPlayerManager", "PAUSE")
                    playerControl.pause()
                }

                PlayerState13.RESUME -> {
                    OptimizerHelper.blackDenseRegionValue
                    Logger3.info("FriendsFypGuideBgmPlayerManager", "RESUME")
                    playerControl.resume()
                }

                PlayerState13.STOP -> {
                    OptimizerHelper.blackDenseRegionValue
                    Logger3.info("FriendsFypGuideBgmPlayerManager", "STOP")
                    playerControl.stop()
                }

                PlayerState13.RELEASE -> {
                    OptimizerHelper.blackDenseRegionValue
                    Logger3.info("FriendsFypGuideBgmPlayerManager", "RELEASE")
                    playerControl.release()
                }
            }
        } catch (e: Exception) {
            // The error is reported under the same tag as the log lines, with the stack trace as
            // text. The state change is dropped, not retried.
            ErrorReporter5.error("FriendsFypGuideBgmPlayerManager", e.stackTraceToString())
        }
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
