/*
 * Passes the data request to requestChannel's emit and suspends for as long as emit does.
 */
package app.ui

private suspend fun DataRequestExecutor.requestCoroutine(dataRequest: DataRequest) {
    requestChannel.emit(value = dataRequest)
}
