package app.ui

import kotlin.jvm.functions.Function2
import org.json.JSONObject

// 解压文件
internal class DecompressHandler(private val bridge: FsBridge) : Function2<JSONObject, Int, JSResponse> {
    override fun invoke(args: JSONObject, id: Int): JSResponse {
        val fm = bridge.host.fileManager
        val fileZipPath = bridge.getPathString(args) ?: return bridge.closeFd(id, keepFlag = true)
        // The option defaults to "br" and is compared lowercased, so "BR" passes. Any other value
        // fails before unzip starts.
        val compression = args.optString("compression", "br").lowercase()
        if (compression != "br") {
            return FsResult.failure(FileErrorCode.INVALID_ARG, "compression must be 'br'").toJson()
        }
        fm.unzip(fileZipPath, compression, FsReadCallback(bridge.host, id), isShell = false)
        return JSResponse.SUCCESS_RESULT
    }
}
