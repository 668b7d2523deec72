/*
 * Requests goLivePageApi(true) for the broadcast preview fragment, logging under the GoLivePageApi
 * tag before the call and with the response after it, then hands the response and fragment to
 * ViewUtils.runInBackground.
 */
package app.ui

import com.bytedance.android.livesdk.api.LivePCSPermissionAPI
import com.bytedance.android.livesdk.broadcast.preview.LiveBroadcastPreviewFragment
import kotlin.jvm.internal.AwS400S0200000_6

class QueryGoLiveTask(
    private val fragment: LiveBroadcastPreviewFragment,
) {
    suspend fun query() {
        TraceLogger.begin("LiveBroadcastPreviewFragment@146.queryGoLive\$1")
        // Any exception from the logging, the service lookup, the call or the posting is caught
        // here, so TraceLogger.end runs whenever begin returned.
        runCatching {
            Logger20.log("GoLivePageApi", "queryGoLive call goLivePageApi")
            val api = ApiServiceFactory.get().getService(LivePCSPermissionAPI::class.java)
            val response = api.goLivePageApi(true)
            Logger20.log("GoLivePageApi", "queryGoLive response=$response")
            ViewUtils.runInBackground(AwS400S0200000_6(response, fragment, 42))
        }
        TraceLogger.end("LiveBroadcastPreviewFragment@146.queryGoLive\$1")
    }
}
