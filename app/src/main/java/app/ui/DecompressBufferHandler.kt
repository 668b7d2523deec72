/*
 * Starts an asynchronous read of a compressed file for a JS call and returns SUCCESS_RESULT
 * immediately. The decompressed data later reaches the caller through an FsReadCallbackBuffered
 * bound to the call id.
 */
package app.ui

import org.json.JSONObject

// 异步解压
internal class DecompressBufferHandler(private val bridge: FsBridge) : Function3<JSONObject?, Map<String, Any?>?, Int?, JSResponse> {
    override fun invoke(args: JSONObject?, params: Map<String, Any?>?, id: Int?): JSResponse {
        val jsonArgs = (args ?: return JSResponse.INVALID_PARAMS_RESULT)
        val targetId = (id ?: return JSResponse.INVALID_PARAMS_RESULT)
        val fm = bridge.host.fileManager
        // A missing path ends the call through closeFd with keepFlag true. Null args or a null id
        // return INVALID_PARAMS_RESULT instead.
        val fileZipPath = bridge.getPathString(jsonArgs) ?: return bridge.closeFd(targetId, keepFlag = true)
        // The option defaults to "br" and is compared lowercased, so "BR" passes. Any other value
        // completes the call with INVALID_ARG before the read starts.
        val compression = jsonArgs.optString("compression", "br").lowercase()
        if (compression != "br") {
            return bridge.completeWithError(FileErrorCode.INVALID_ARG, targetId)
        }
        fm.readCompressed(fileZipPath, compression, FsReadCallbackBuffered(bridge.host, targetId))
        return JSResponse.SUCCESS_RESULT
    }
}
