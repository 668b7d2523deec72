/*
 * Uses parseWriteEntries to turn the JSON request into a file path, entries, readAll and
 * allEncoding. These go to the file manager's downloadFile with a callback, built from host and
 * requestId, that expects a map result.
 */
package app.ui

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.AwS130S0101000_29
import org.json.JSONObject

class ReadZipEntryHandler(host: FsBridge) :
    FunctionReferenceBase(2, host, FsBridge::class.java, "readZipEntry", "readZipEntry(Lorg/json/JSONObject;I)Lcom/bytedance/amg/minigameruntime/common/JSResponse;", 0),
    Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val p1 = p1 as JSONObject
        val requestId = (p2 as Number).toInt()
        val host = receiver as FsBridge
        // A null from parseWriteEntries returns host.closeFd(requestId, true) before any
        // file-manager call.
        val zipEntryArgs = host.parseWriteEntries(p1) ?: return host.closeFd(requestId, true)
        host.host.getFileManager()
            .downloadFile(zipEntryArgs.filePath, zipEntryArgs.entries, zipEntryArgs.readAll, zipEntryArgs.allEncoding, (AwS130S0101000_29(host,
                requestId,
                19) as Function1<in Result<Map<String, Any?>?>?, Unit?>)!!)
        return JSResponse.SUCCESS_RESULT
    }
}
