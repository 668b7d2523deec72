/*
 * Decodes a byte chunk into an object using a charset fixed at construction. It then passes the
 * raw bytes to an optional hook, attaches request info and stats through ResponseConverter3, and
 * reports the chunk to the notify service as NORMAL.
 */
package app.ui

import com.bytedance.ies.ugc.aweme.network.chunk.INetworkChunkRaxService
import com.ss.android.ugc.aweme.app.api.INetworkChunkNotify
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import java.io.ByteArrayInputStream
import java.io.InputStreamReader

class ChunkFallbackDecoder(
    val converter: ResponseConverter3,
    val charset: String,
    val response: ObservableRequest<ByteArray>,
    val hook: ChunkHook?
) : Transformer2<Any?, Any?> {
    override fun apply(bytes: Any?): Any? {
        // The cast sits outside the try, so a null or non-array input throws here directly,
        // without closing the hook and without being wrapped.
        val byteArray = bytes as ByteArray
        return try {
            // The reader is closed before the parsed object is handed on.
            val obj = InputStreamReader(ByteArrayInputStream(byteArray), charset).use { reader ->
                converter.adapter.read(converter.gson.newJsonReader(reader))
            }
            hook?.onBytes(byteArray)
            ResponseConverter3.attachRequestInfo(obj, response)
            ResponseConverter3.attachStats(obj, response)
            val rax = ServiceManager.get().getService(INetworkChunkRaxService::class.java)
            if (rax != null) {
                rax.isOpen()
            }
            val networkChunkNotify = pluggableSpi(INetworkChunkNotify::class.java)
            if (networkChunkNotify != null && obj != null) {
                networkChunkNotify.onChunkDataStreamFinish(obj, byteArray, charset, response.getRequestInfo(), ChunkType3.NORMAL)
            }
            obj
        } catch (e: Exception) {
            // Any failure in parsing, in the hook or in the attach steps closes the hook before it
            // is rethrown as a RuntimeException.
            hook?.close()
            throw RuntimeException(e)
        }
    }
}
