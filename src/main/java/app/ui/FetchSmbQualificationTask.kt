/*
 * Calls goLivePageApi(true) on LivePCSPermissionAPI and hands the response with the preview widget
 * to ViewUtils.runInBackground, bracketed by a begin/end trace pair with one label.
 */
package app.ui

import com.bytedance.android.livesdk.api.LivePCSPermissionAPI
import com.bytedance.android.livesdk.broadcast.preview.widget.serviceplus.PreviewServicePlusWidget
import kotlin.jvm.internal.AwS400S0200000_6

class FetchSmbQualificationTask(
    private val widget: PreviewServicePlusWidget,
) {
    suspend fun fetch() {
        TraceLogger.begin("PreviewServicePlusWidget@d196.fetchSmbQualification\$3")
        runCatching {
            val api = ApiServiceFactory.get().getService(LivePCSPermissionAPI::class.java)
            val response = api.goLivePageApi(true)
            // Posting sits inside runCatching, so a throw here or above is caught and
            // TraceLogger.end still runs.
            ViewUtils.runInBackground(AwS400S0200000_6(response, widget, 5))
        }
        TraceLogger.end("PreviewServicePlusWidget@d196.fetchSmbQualification\$3")
    }
}
