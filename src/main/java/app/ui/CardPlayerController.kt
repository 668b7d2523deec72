/*
 * Wraps a player control that is created lazily and maps each PlayerAction3 to one call on it. The
 * action name is reported as a tracking event first. The presenter sets bgmSource before it
 * dispatches PLAY, and any throwable from either the report or the player is swallowed.
 */
package app.ui

import org.json.JSONObject

class CardPlayerController(presenter: FeedEcCardPresenter) {
    var bgmSource: BgmMediaSource? = null

    val host: PlayerViewProvider = presenter

    /**
     * Creating the controller does not create the player. The first read of player does, so
     * reading or writing bgmSource never builds it.
     */
    val playerLazy = lazy {
        PlayerService2.initPlayerControl("aweme_feed", BusinessType2.EC_AWEME_FEED)
    }

    val player: PlayerControl2
        get() = playerLazy.value

    fun dispatchAction(action: PlayerAction3) {
        // The catch also covers the event report, so a failed report skips the player call for
        // that action.
        try {
            val eventData = JSONObject().apply {
                put("scene", "feed_ecom_search_card")
                put("step", "player_lifecycle")
                put("message", action.name)
            }
            EventTracker28.reportEvent("rd_tiktokec_search_fyp", eventData)
            
            when (action) {
                PlayerAction3.ATTACH -> {
                    player.setEventListener(host)
                }
                PlayerAction3.PLAY -> {
                    // This plays whatever bgmSource holds, including null. The presenter
                    // dispatches PLAY only when bgmSource is set.
                    player.play(bgmSource)
                }
                PlayerAction3.RESUME -> {
                    player.resume()
                }
                PlayerAction3.PAUSE -> {
                    player.pause()
                }
                PlayerAction3.STOP -> {
                    player.stop()
                }
                PlayerAction3.RELEASE -> {
                    player.release()
                }
            }
        } catch (e: Throwable) {
        }
    }
}
