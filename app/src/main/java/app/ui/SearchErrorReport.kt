/*
 * Holds the fields of one search error report and, through classifyError, stores a status code and
 * message and derives an error level of 1, 2 or 3 from that code.
 */
package app.ui

import org.json.JSONObject

class SearchErrorReport {
    var statusCode: Int? = null

    var subStatusCode: Int? = null
    var statusMessage: String = ""
    var requestMessage: String = ""
    var errorUrl: String = ""
    var logId: String = ""
    var traceId: String = ""
    /**
     * Defaults to the time the report object is created, not the time of the error.
     */
    var startTime: Long = System.currentTimeMillis()
    var apiPath: String = ""
    var subType: Int = 0
    var errorType: Int = 0
    var extraParams: Map<String, Any>? = null
    var errorDesc: String = ""

    val extraData by lazy { JSONObject() }



    /**
     * 记录状态码与信息，并按状态码划分错误等级（1、2、3）
     */
    fun classifyError(status: Int, message: String) {
        statusCode = status
        statusMessage = message

        // Example: status 305 gives level 2 and 402 gives level 3, while 401 and any unlisted code
        // such as 999 fall back to level 1.
        errorType = when (status) {
            401 -> 1
            402, 610, 611 -> 3
            201, 202 -> 3
            203, 204, 205 -> 2
            301, 302, 303 -> 3
            305, 306 -> 2
            307, 308, 309, 310 -> 3
            501, 502, 503, 504 -> 3
            601, 602, 603 -> 3
            else -> 1
        }
    }

}
