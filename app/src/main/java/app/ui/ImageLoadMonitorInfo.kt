/*
 * Records the timing, size and outcome of one image or media load and turns them into a JSON
 * object for reporting. The caller fills loadStart and loadEnd.
 */
package app.ui

import org.json.JSONObject

data class ImageLoadMonitorInfo(
    val type: String,
    val mediaType: String = "photo",
    var loadStart: Long = 0,
    var loadEnd: Long = 0,
    var width: Int = 0,
    var height: Int = 0,
    var isSuccess: Int = 0,
    var errorCode: String? = "",
    var errorMsg: String? = "",
    var hasReported: Boolean = false
) {
    fun toJson(): JSONObject {
        return JSONObject().apply {
            put("is_success", isSuccess)
            put("type", type)
            // The reported duration is the end time minus the start time. For example, loadStart
            // 1000 and loadEnd 1250 give 250. hasReported is never written to the JSON.
            put("duration", loadEnd - loadStart)
            put("width", width)
            put("height", height)
            put("media_type", mediaType)
            put("error_code", errorCode)
            put("error_msg", errorMsg)
        }
    }
}
