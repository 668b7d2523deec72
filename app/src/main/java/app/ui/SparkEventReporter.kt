/*
 * Forwards a named event and its payload to the ISparkHostApi service found through pluggableSpi,
 * after turning the map into a JSONObject; nothing is sent when the service is missing or reports
 * itself disabled.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.spark.ISparkHostApi
import org.json.JSONObject

object SparkEventReporter : PayloadCallback {

    override fun report(event: String, payload: Map<String, Any>) {
        val sparkHostApi = pluggableSpi(ISparkHostApi::class.java)

        if (sparkHostApi == null || !sparkHostApi.isEnabled()) {
            return
        }

        val jsonObject = JSONObject().apply {
            payload.forEach {
                // Strings, numbers and booleans keep their JSON types, and any other value, such
                // as a list, is stored as its toString text.
                if (it.value is String) {
                    put(it.key, it.value as String)
                } else if (it.value is Number) {
                    put(it.key, it.value as Number)
                } else if (it.value is Boolean) {
                    put(it.key, it.value as Boolean)
                } else {
                    put(it.key, it.value.toString())
                }
            }
        }

        pluggableSpi(ISparkHostApi::class.java)?.onEventV3(event, jsonObject)
    }
}
