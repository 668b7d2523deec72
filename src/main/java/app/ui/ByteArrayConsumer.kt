/*
 * Forwards each payload's data bytes to the callback and skips payloads with null data.
 */
package app.ui

class ByteArrayConsumer(
    private val byteArrayCallback: (ByteArray) -> Unit
) : PayloadListener {

    override fun onEvent(payload: SyncPayload) {
        payload.data?.let { data ->
            byteArrayCallback(data)
        }
    }
}
