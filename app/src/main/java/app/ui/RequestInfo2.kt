/*
 * Holds one request's cid, optional URL, method and timestamp; toString labels the output ReqInfo.
 */
package app.ui

data class RequestInfo2(
    val cid: String,
    val requestUrl: String?,
    val requestMethod: String,
    val timestamp: Long,
) {
    override fun toString(): String {
        return "ReqInfo(cid=$cid, requestUrl=$requestUrl, requestMethod=$requestMethod, timestamp=$timestamp)"
    }
}
