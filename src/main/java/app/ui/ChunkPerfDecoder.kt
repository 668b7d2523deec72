/*
 * Decodes a byte chunk the way ChunkBodyDecoder does, but reports it as NORMAL. When the parsed
 * object is an n and the chunk performance service is open, it also copies timing values from the
 * request and from the newest buffered SearchLoadTiming into the object. The charset comes from
 * the MIME type with UTF-8 as the fallback, and a read failure is rethrown wrapped in a
 * RuntimeException.
 */
package app.ui

import com.bytedance.ies.ugc.aweme.network.chunk.INetworkChunkPerformanceService
import com.bytedance.ies.ugc.aweme.network.chunk.INetworkChunkRaxService
import com.bytedance.retrofit2.mime.MimeUtil
import com.bytedance.retrofit2.mime.TypedInput
import com.google.gson.n
import com.ss.android.ugc.aweme.app.api.INetworkChunkNotify
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import java.io.ByteArrayInputStream
import java.io.InputStreamReader

class ChunkPerfDecoder(
    val converter: JsonResponseConverter,
    val typedInput: TypedInput,
    val response: ObservableRequest<ByteArray>
) : Transformer2<Any?, Any?> {
    override fun apply(bytes: Any?): Any? {
        // A non-ByteArray input fails this cast before the try and escapes unwrapped, while null
        // passes the cast.
        val byteArray = bytes as ByteArray?
        val mimeType = typedInput.mimeType()
        var charset: String? = "UTF-8"
        if (mimeType != null) {
            charset = MimeUtil.parseCharset(typedInput.mimeType(), "UTF-8")
        }
        return try {
            InputStreamReader(ByteArrayInputStream(byteArray), charset).use { reader ->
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
                if (obj is n && ServiceManager.get().getService(
                        INetworkChunkPerformanceService::class.java
                    ).isOpen()) {
                    // Timing is best effort: any error here, such as an empty snapshot, is
                    // swallowed and the object is still returned.
                    try {
                        val size = response.buffer().snapshot().size
                        // The last snapshot entry is used. With three entries, size is 3 and index
                        // 2 is read, while an empty snapshot gives index -1 and throws. The entry
                        // must be a SearchLoadTiming or the cast fails.
                        val last = response.buffer().snapshot()[size - 1] as SearchLoadTiming
                        val requestInfo = response.getRequestInfo()
                        // The keys pair with the values as written: send time, read start,
                        // deadline, duration and duration sum.
                        obj.LJJIFFI(requestInfo.sendTime, "tsn_send")
                        obj.LJJIFFI(last.readStart, "tsn_read_start")
                        obj.LJJIFFI(last.deadline, "tsn_read_each_start")
                        obj.LJJIFFI(last.duration.toLong(), "tsn_read_each_dur")
                        obj.LJJIFFI(last.eachDurationSum, "tsn_read_each_end")
                    } catch (e: Exception) {
                    }
                }
                val rax = ServiceManager.get().getService(INetworkChunkRaxService::class.java)
                if (rax != null) {
                    rax.isOpen()
                }
                val networkChunkNotify = pluggableSpi(INetworkChunkNotify::class.java)
                if (networkChunkNotify != null && charset != null && byteArray != null) {
                    networkChunkNotify.onChunkDataStreamFinish(obj, byteArray, charset, response.getRequestInfo(), ChunkType3.NORMAL)
                }
                obj
            }
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }
}
