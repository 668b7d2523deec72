/*
 * Turns live-entry playback on or off through LiveVvOptimizer, but only when the whole live
 * service chain can be reached. Each method resolves ILiveOuterService through pluggableSpi,
 * unwraps its delegate, gets the player service and reads its state. A null anywhere in that chain
 * ends the call without doing anything.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.live.ILiveOuterService

object LiveOuterServiceHelper {

    @JvmStatic
    fun showLiveEntry() {
        val liveOuterService = pluggableSpi(ILiveOuterService::class.java)
        if (liveOuterService != null) {
            val liveService: ILiveOuterService? = liveOuterService.delegate()
            if (liveService != null) {
                val liveInternalService = liveService.playerService()
                if (liveInternalService != null) {
                    val state = liveInternalService.state
                    if (state != null) {
                        LiveVvOptimizer.enablePlaybackForVv(0)
                    }
                }
            }
        }
    }

    @JvmStatic
    fun hideLiveEntry() {
        val liveOuterService = pluggableSpi(ILiveOuterService::class.java)
        if (liveOuterService != null) {
            val liveService: ILiveOuterService? = liveOuterService.delegate()
            if (liveService != null) {
                val liveInternalService = liveService.playerService()
                if (liveInternalService != null) {
                    val state = liveInternalService.state
                    if (state != null) {
                        // This is the same guard chain as showLiveEntry; the player state is only
                        // checked for null and its contents are never read.
                        LiveVvOptimizer.disablePlaybackForVv(0)
                    }
                }
            }
        }
    }
}
