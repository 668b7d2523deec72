/*
 * Relays each item of the service's photomode image flow into this collector while the forward
 * environment is held. The context and data provider pass straight through to the service.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.creative.model.forward.ForwardMedia
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.social.creation.api.IMediaDownloadService
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any?>.fetchPhotomodeImage(context: Context, creativeInfo: CreativeInfo, forwardMedia: ForwardMedia, dataProvider: ForwardDataProvider) {
    TraceLogger.begin("Forward2StoryEnvironment@d506.fetchPhotomodeImage\$1")
    ForwardEnvironmentHolder.acquire()
    try {
        // If pluggableSpi finds no service, the ?. chain skips collection and nothing is emitted.
        pluggableSpi(IMediaDownloadService::class.java)?.fetchPhotomodeImage(context, creativeInfo, forwardMedia, dataProvider)?.collect { emit(it) }
    } finally {
        ForwardEnvironmentHolder.release()
    }
    TraceLogger.end("Forward2StoryEnvironment@d506.fetchPhotomodeImage\$1")
}
