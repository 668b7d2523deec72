/*
 * Reads and decompresses a file synchronously. The data comes back inside the returned response
 * through toJsResponseWithBinary, not through a callback.
 */
package app.ui

import org.json.JSONObject

// 同步解压
internal class DecompressBufferSyncHandler(private val bridge: FsBridge) : Function3<JSONObject?, Map<String, Any?>?, Int?, JSResponse> {
    override fun invoke(args: JSONObject?, params: Map<String, Any?>?, id: Int?): JSResponse {
        val jsonArgs = (args ?: return JSResponse.INVALID_PARAMS_RESULT)
        val fm = bridge.host.fileManager
        // A missing path returns INVALID_PARAMS_RESULT here rather than calling closeFd, and the
        // id parameter is never read.
        val fileZipPath = bridge.getPathString(jsonArgs) ?: return JSResponse.INVALID_PARAMS_RESULT
        val compression = jsonArgs.optString("compression", "br").lowercase()
        
        if (compression != "br") {
             return ResponseFactory.failure(FileErrorCode.INVALID_ARG, "compression must be 'br'").toJsResponse()
        }

        // The third argument is true here, while DecompressSyncHandler passes false and returns a
        // plain toJsResponse.
        val copyResult = fm.readCompressedFile(fileZipPath, compression, true)
        return copyResult.toJsResponseWithBinary()
    }
}
