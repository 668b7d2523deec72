/*
 * Requests goLivePageApi(true) for the boards widget, logs the response under the GoLivePageApi
 * tag and hands widget and response to ViewUtils.runInBackground, inside a trace pair labelled for
 * requestCombinePermissionAPI.
 */
package app.ui

import com.bytedance.android.livesdk.api.LivePCSPermissionAPI
import com.bytedance.android.livesdk.broadcast.preview.widget.boards.LiveBoardsWidget
import kotlin.jvm.internal.AwS400S0200000_6

class RequestCombinePermissionTask(
    private val widget: LiveBoardsWidget,
) {
    suspend fun request() {
        TraceLogger.begin("LiveBoardsWidget@32f5.requestCombinePermissionAPI\$1")
        // Logging and posting the response are part of the guarded block as well
        runCatching {
            val api = ApiServiceFactory.get().getService(LivePCSPermissionAPI::class.java)
            val response = api.goLivePageApi(true)
            Logger20.log("GoLivePageApi", "LiveBoardsWidget.requestCombinePermissionAPI response=$response")
            // Here the widget is passed before the response, the reverse of the other
            // goLivePageApi callers in these files.
            ViewUtils.runInBackground(AwS400S0200000_6(widget, response, 32))
        }
        TraceLogger.end("LiveBoardsWidget@32f5.requestCombinePermissionAPI\$1")
    }
}
