/*
 * Waits the experiment's load timeout, taken as milliseconds by delay, then turns off the
 * fragment's authorizing state. Cancelling during the wait leaves the state unchanged and the
 * trace open.
 */
package app.ui

import com.ss.android.ugc.aweme.experiment.Mp4ScreenVideoLoadTimeout
import kotlinx.coroutines.delay

class PermissionFirstAuthJob(val fragment: VideoIntroFragment) {
    suspend fun run() {
        TraceLogger.begin("SimplifyPermissionFirstAuthorizationUIPanelSceneV2@c0c9.onActivityCreated$2$3")
        val authorizingTimeout: Long = Mp4ScreenVideoLoadTimeout.getValue()
        delay(authorizingTimeout)
        fragment.setAuthorizing(false)
        TraceLogger.end("SimplifyPermissionFirstAuthorizationUIPanelSceneV2@c0c9.onActivityCreated$2$3")
    }
}
