/*
 * Relays each image item from the service's fetchIMImage flow into this collector while the
 * forward environment is held.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.creative.model.forward.ForwardMedia
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.social.creation.api.IMediaDownloadService
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any?>.fetchIMImage(forwardMedia: ForwardMedia, creativeInfo: CreativeInfo) {
    TraceLogger.begin("Forward2StoryEnvironment@d506.fetchIMImage\$1")
    ForwardEnvironmentHolder.acquire()
    try {
        pluggableSpi(IMediaDownloadService::class.java)?.fetchIMImage(creativeInfo, forwardMedia)?.collect { emit(it) }
    } finally {
        // Runs on normal completion, failure or cancellation, so every acquire above is matched by
        // one release.
        ForwardEnvironmentHolder.release()
    }
    TraceLogger.end("Forward2StoryEnvironment@d506.fetchIMImage\$1")
}
