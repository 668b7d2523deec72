/*
 * Turns one chunk of response bytes into a parsed object. It takes the charset from the body's
 * MIME type, reads the JSON through the converter's Gson reader and type adapter, and attaches
 * request info, request id and stats to the result. It then reports the finished chunk to an
 * optional notify service as FAST_CHUNK. A failure while reading or attaching comes out as a
 * RuntimeException that wraps the cause.
 */
package app.ui

import com.bytedance.retrofit2.mime.MimeUtil
import com.bytedance.retrofit2.mime.TypedInput
import com.ss.android.ugc.aweme.app.api.INetworkChunkNotify
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import java.io.ByteArrayInputStream
import java.io.InputStreamReader

class ChunkBodyDecoder(
    val converter: LazyJsonResponseConverter,
    val typedInput: TypedInput,
    val response: ObservableRequest<*>
) : Transformer2<ByteArray?, Any?> {
    override fun apply(bytes: ByteArray?): Any? {
        val mimeType = typedInput.mimeType()
        // UTF-8 stays in effect when there is no MIME type, and a type without a charset also gets
        // UTF-8 through parseCharset's default.
        var charset: String? = "UTF-8"
        if (mimeType != null) {
            charset = MimeUtil.parseCharset(typedInput.mimeType(), "UTF-8")
        }
        return try {
            InputStreamReader(ByteArrayInputStream(bytes), charset).use { reader ->
                val gson = converter.gson
                val jsonReader = gson.newJsonReader(reader)
                val adapter = converter.adapter
                val obj = adapter.read(jsonReader)
                if (obj is RequestLogProvider) {
                    obj.setRequestInfo(response.getRequestInfo())
                }
                if (obj is RequestIdAware) {
                    obj.setRequestId(response.requestId)
                }
                if (obj is ChunkTimingAware) {
                    obj.setStats(response.buffer())
                }
                if (obj is Releasable10) {
                    obj.release()
                }
                val networkChunkNotify = pluggableSpi(INetworkChunkNotify::class.java)
                // The notify call is skipped when the service is absent or when the charset or the
                // bytes are null.
                if (networkChunkNotify != null && charset != null && bytes != null) {
                    networkChunkNotify.onChunkDataStreamFinish(obj, bytes, charset, response.getRequestInfo(), ChunkType3.FAST_CHUNK)
                }
                obj
            }
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }
}
