package app.ui

import kotlin.jvm.functions.Function2
import org.json.JSONObject

// 解压文件
internal class DecompressHandler(private val bridge: FsBridge) : Function2<JSONObject, Int, JSResponse> {
    override fun invoke(args: JSONObject, id: Int): JSResponse {
        val fm = bridge.host.fileManager
        val fileZipPath = bridge.getPathString(args) ?: return bridge.closeFd(id, keepFlag = true)
        // The option defaults to "br" and is compared lowercased, so "BR" passes. Any other value
        // fails before the read starts.
        val compression = args.optString("compression", "br").lowercase()
        if (compression != "br") {
            return ResponseFactory.failure(FileErrorCode.INVALID_ARG, "compression must be 'br'").toJsResponse()
        }
        fm.readCompressed(fileZipPath, compression, FsReadCallback(bridge.host, id))
        return JSResponse.SUCCESS_RESULT
    }
}
