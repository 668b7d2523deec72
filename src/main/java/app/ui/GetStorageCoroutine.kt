/*
 * Reads one stored value by key and reports the response to the event sink under callbackId.
 */
package app.ui

import org.json.JSONObject

suspend fun getStorageCoroutine(params: JSONObject, holder: ServiceHolder, callbackId: Int) {
    TraceLogger.begin("StorageJSWrapKeva@7dec.getStorage$1")
    val rawKey = params.opt("key")
    // A string key must not be blank, and a number becomes text, so 42 becomes "42"; any other
    // value gives null.
    val key = when (rawKey) {
        is String -> rawKey.takeIf { it.isNotBlank() }
        is Number -> rawKey.toString()
        else -> null
    }
    // An invalid key never reaches the service.
    val response = if (key == null) {
        JSResponse.INVALID_PARAM_RESULT
    } else {
        val storage = holder.service
        storage?.getStorage(key)?.toJsResponse() ?: JSResponse.FAILURE_RESULT
    }
    holder.param?.jsApiCenter?.onOperationDone(callbackId, response)
    TraceLogger.end("StorageJSWrapKeva@7dec.getStorage$1")
}
