/*
 * Clears storage through the holder's service, then reports the response to the event sink under
 * callbackId.
 */
package app.ui

suspend fun clearStorageCoroutine(holder: ServiceHolder, callbackId: Int) {
    TraceLogger.begin("StorageJSWrapKeva@7dec.clearStorage$1")
    val storage = holder.service
    // A null service or a null result gives FAILURE_RESULT.
    val response = storage?.clearStorage()?.toJsResponse() ?: JSResponse.FAILURE_RESULT
    holder.param?.jsApiCenter?.onOperationDone(callbackId, response)
    TraceLogger.end("StorageJSWrapKeva@7dec.clearStorage$1")
}
