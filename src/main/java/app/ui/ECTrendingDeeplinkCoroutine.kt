/*
 * Logs a deeplink entry event when the trending activity was opened from outside, using the
 * ec_track_params JSON object as the event's parameters in a string map. A missing extra or a
 * failure while reading an extra skips the event without any error.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.ug.trending.page.ECTrendingActivity
import org.json.JSONException
import org.json.JSONObject
import java.util.LinkedHashMap

class ECTrendingDeeplinkCoroutine(
    private val activity: ECTrendingActivity,
) {
    suspend fun run() {
        TraceSection.begin("ECTrendingActivity@7ac3.onCreate\$3")
        run {
            var isFromExternal: String? = null
            try {
                isFromExternal = activity.getIntent().getStringExtra("is_from_external")
            } catch (ignore: Exception) {
            }
            // Only the exact string "1" counts; null or any other value logs nothing.
            if (isFromExternal == "1") {
                var str: String? = null
                try {
                    str = activity.getIntent().getStringExtra("ec_track_params")
                } catch (ignore: Exception) {
                }
                if (str != null) {
                    try {
                        // A LinkedHashMap keeps the event parameters in the order obj.keys()
                        // returns them.
                        val result = LinkedHashMap<String, String>()
                        // Malformed JSON throws JSONException here; it is caught below and no
                        // event is logged.
                        val obj = JSONObject(str)
                        val keys = obj.keys()
                        while (keys.hasNext()) {
                            val next = keys.next()
                            // Every value is turned into a string, so nested objects and arrays
                            // become their JSON text and JSON null becomes the text "null".
                            val string = obj.get(next).toString()
                            result[next] = string
                        }
                        CartReporter.logEvent("tiktokec_deeplink_enter_page", result)
                    } catch (ignore: JSONException) {
                    }
                }
            }
        }
        TraceSection.end("ECTrendingActivity@7ac3.onCreate\$3")
    }
}
