/*
 * Takes the JSON request and requestId and never reads the Map in p2. parseWriteEntries turns the
 * request into a file path, entries, readAll and allEncoding, which go to the file manager's
 * downloadFile with a callback expecting a list of byte arrays.
 */
package app.ui

import kotlin.jvm.internal.AwS388S0200000_29
import org.json.JSONObject

class ReadZipEntryBufferHandler(host: FsBridge) :
    FunctionReferenceBase(3, host, FsBridge::class.java, "readZipEntryBuffer", "readZipEntryBuffer(Lorg/json/JSONObject;Ljava/util/Map;Ljava/lang/Integer;)Lcom/bytedance/amg/minigameruntime/common/JSResponse;", 0),
    ThreeArgCallback {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val p1 = p1 as JSONObject?
        val requestId = p3 as Int?
        val host = receiver as FsBridge
        // The nullable casts let a null request or a null requestId yield FAILURE_RESULT instead
        // of a cast exception.
        if (p1 == null || requestId == null) {
            return JSResponse.FAILURE_RESULT
        }
        val zipEntryArgs = host.parseWriteEntries(p1) ?: return host.closeFd(requestId, true)
        host.host.getFileManager()
            .downloadFile(zipEntryArgs.filePath, zipEntryArgs.entries, zipEntryArgs.readAll, zipEntryArgs.allEncoding, (AwS388S0200000_29(host,
                requestId,
                50) as Function1<in Result<List<ByteArray>?>?, Unit?>)!!)
        return JSResponse.SUCCESS_RESULT
    }
}
