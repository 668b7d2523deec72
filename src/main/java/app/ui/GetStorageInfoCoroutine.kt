/*
 * Fetches storage info from the holder's service and reports it to the event sink under
 * callbackId.
 */
package app.ui

suspend fun getStorageInfoCoroutine(holder: ServiceHolder, callbackId: Int) {
    TraceLogger.begin("StorageJSWrapKeva@7dec.getStorageInfo$1")
    val storage = holder.service
    // A null service or a null result gives FAILURE_RESULT.
    val response = storage?.getStorageInfo()?.toJsResponse() ?: JSResponse.FAILURE_RESULT
    holder.param?.jsApiCenter?.onOperationDone(callbackId, response)
    TraceLogger.end("StorageJSWrapKeva@7dec.getStorageInfo$1")
}
