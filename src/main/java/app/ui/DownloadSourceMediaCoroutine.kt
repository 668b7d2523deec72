/*
 * Relays each item of the download service's media flow into this collector while the forward
 * environment is held. If no service is available, nothing is emitted and the call returns
 * normally.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.creative.model.forward.ForwardMedia
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.social.creation.api.IMediaDownloadService
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any?>.downloadSourceMedia(context: Context, creativeInfo: CreativeInfo, forwardMedia: ForwardMedia, dataProvider: ForwardDataProvider) {
    TraceLogger.begin("Forward2StoryEnvironment@d506.downloadSourceMedia\$1")
    ForwardEnvironmentHolder.acquire()
    try {
        pluggableSpi(IMediaDownloadService::class.java)?.downloadMedia(context, creativeInfo, forwardMedia, dataProvider)?.collect { emit(it) }
    } finally {
        ForwardEnvironmentHolder.release()
    }
    TraceLogger.end("Forward2StoryEnvironment@d506.downloadSourceMedia\$1")
}
