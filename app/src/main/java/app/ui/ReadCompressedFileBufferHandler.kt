/*
 * Starts an asynchronous decompressing read of filePath for a JS call. Results and errors flow
 * through an FsBufferErrorCallback bound to the bridge and call id. The handler itself returns
 * SUCCESS_RESULT as soon as readCompressed is called.
 */
package app.ui

import org.json.JSONObject

// readCompressedFileBuffer
internal class ReadCompressedFileBufferHandler(private val bridge: FsBridge) : Function3<JSONObject?, Map<String, Any?>?, Int?, JSResponse> {
    override fun invoke(args: JSONObject?, params: Map<String, Any?>?, id: Int?): JSResponse {
        val jsonArgs = (args ?: return JSResponse.INVALID_PARAMS_RESULT)
        val callId = (id ?: return JSResponse.INVALID_PARAMS_RESULT)
        val fm = bridge.host.fileManager
        // Only the filePath key is looked up. Either a false found flag or a null value ends the
        // call through closeFd with keepFlag true.
        val (hasPath, pathArg) = FsBridge.pickStringOption(listOf("filePath"), jsonArgs)
        if (!hasPath || pathArg == null) return bridge.closeFd(callId, keepFlag = true)
        // compressionAlgorithm has no default, so a missing or non-string value closes the call. A
        // string naming another algorithm completes with INVALID_ARG instead.
        val compressionAlgorithm = jsonArgs.opt("compressionAlgorithm") as? String
            ?: return bridge.closeFd(callId, keepFlag = true)
        // Compared case-insensitively; readCompressed receives the lowercased name.
        if (compressionAlgorithm.lowercase() != "br") {
            return bridge.completeWithError(FileErrorCode.INVALID_ARG, callId)
        }
        fm.readCompressed(pathArg, compressionAlgorithm.lowercase(), FsBufferErrorCallback(bridge, callId))
        return JSResponse.SUCCESS_RESULT
    }
}
