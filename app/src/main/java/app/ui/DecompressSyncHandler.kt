/*
 * Decompresses a "br" file synchronously and returns readCompressedFile's result converted with
 * toJsResponse. The return type is Any because the missing-path branch returns whatever closeFd
 * gives.
 */
package app.ui

import kotlin.jvm.functions.Function2
import org.json.JSONObject

// 同步解压
internal class DecompressSyncHandler(private val bridge: FsBridge) : Function2<JSONObject, Int, Any> {
    override fun invoke(args: JSONObject, id: Int): Any {
        val fm = bridge.host.fileManager
        // keepFlag is false here, while the async handlers pass true.
        val fileZipPath = bridge.getPathString(args) ?: return bridge.closeFd(id, keepFlag = false)
        val compression = args.optString("compression", "br").lowercase()
        if (compression != "br") {
            return ResponseFactory.failure(FileErrorCode.INVALID_ARG, "compression must be 'br'").toJsResponse()
        }
        val res = fm.readCompressedFile(fileZipPath, compression, false)
        return res.toJsResponse()
    }
}
