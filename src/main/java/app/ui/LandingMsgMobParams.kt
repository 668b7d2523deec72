/*
 * Holds the fetch timings, outcome, preload details and any error of one landing-message fetch.
 */
package app.ui

data class LandingMsgMobParams(
    val startFetchDuration: Long,
    val finishFetchDuration: Long,
    val hasData: Boolean,
    val sessionInfo: ChatInfo?,
    val preloadType: PreloadType2? = null,
    val isPreloaded: Boolean = false,
    val setBy: String? = null,
    val exception: Exception? = null
)
