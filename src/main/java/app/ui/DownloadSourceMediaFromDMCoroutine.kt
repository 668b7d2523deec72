/*
 * Relays each item of the service's downloadSourceMediaFromDM flow into this collector while the
 * forward environment is held, with trace markers around the work. The flow is built from the
 * media and its download config.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.creative.model.forward.ForwardMedia
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.story.forward.ForwardMediaDownloader
import com.ss.android.ugc.aweme.social.creation.api.IMediaDownloadService
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any?>.downloadSourceMediaFromDM(forwardMedia: ForwardMedia, creativeInfo: CreativeInfo, downloadConfig: ForwardMediaDownloader.DownloadConfig, context: Context) {
    TraceLogger.begin("Forward2StoryEnvironment@d506.downloadSourceMediaFromDM\$1")
    // Acquired before the service lookup so the hold covers the whole collection; if no service is
    // found, nothing is emitted.
    ForwardEnvironmentHolder.acquire()
    try {
        pluggableSpi(IMediaDownloadService::class.java)?.downloadSourceMediaFromDM(forwardMedia, downloadConfig)?.collect { emit(it) }
    } finally {
        ForwardEnvironmentHolder.release()
    }
    TraceLogger.end("Forward2StoryEnvironment@d506.downloadSourceMediaFromDM\$1")
}
