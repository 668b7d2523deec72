/*
 * Reads and decompresses filePath synchronously with readCompressedBytes and returns the bytes as
 * a binary JS response.
 */
package app.ui

import org.json.JSONObject

// readCompressedFileBufferSync
internal class ReadCompressedFileBufferSyncHandler(private val bridge: FsBridge) : Function3<JSONObject?, Map<String, Any?>?, Int?, JSResponse> {
    override fun invoke(args: JSONObject?, params: Map<String, Any?>?, id: Int?): JSResponse {
        val jsonArgs = (args ?: return JSResponse.INVALID_PARAMS_RESULT)
        val fm = bridge.host.fileManager
        val (hasPath, pathArg) = FsBridge.pickStringOption(listOf("filePath"), jsonArgs)
        // A null id is replaced with -1, so closeFd can still be called when filePath or
        // compressionAlgorithm is missing.
        if (!hasPath || pathArg == null) return bridge.closeFd(id ?: -1, keepFlag = false)
        val compressionAlgorithm = jsonArgs.opt("compressionAlgorithm") as? String
            ?: return bridge.closeFd(id ?: -1, keepFlag = false)
        // The check is case-insensitive, so "BR" is accepted and readCompressedBytes receives
        // "br".
        if (compressionAlgorithm.lowercase() != "br") {
            // A synchronous call has no callback to complete, so an unsupported algorithm is
            // returned directly as FsBridge.failure.
            return FsBridge.failure(FileErrorCode.INVALID_ARG)
        }
        return fm.readCompressedBytes(pathArg, compressionAlgorithm.lowercase()).toJsResponseWithBinary()
    }
}
