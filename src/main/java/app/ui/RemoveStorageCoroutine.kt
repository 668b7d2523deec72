/*
 * Removes one key through the holder's service and reports the response under callbackId.
 */
package app.ui

import org.json.JSONObject

suspend fun removeStorageCoroutine(params: JSONObject, holder: ServiceHolder, callbackId: Int) {
    TraceLogger.begin("StorageJSWrapKeva@7dec.removeStorage$1")
    // Unlike the get path, a non-string key becomes null here and is still passed on.
    val key = params.opt("key") as? String
    val storage = holder.service
    val response = storage?.removeStorage(key)?.toJsResponse() ?: JSResponse.FAILURE_RESULT
    holder.param?.jsApiCenter?.onOperationDone(callbackId, response)
    TraceLogger.end("StorageJSWrapKeva@7dec.removeStorage$1")
}
