/*
 * Validates filePath and compressionAlgorithm, as ReadCompressedFileBufferHandler does, but takes
 * non-null args and id. It then starts readCompressed with an FsBufferErrorCallback that delivers
 * the outcome for this id.
 */
package app.ui

import kotlin.jvm.functions.Function2
import org.json.JSONObject

// readCompressedFile
internal class ReadCompressedFileHandler(private val bridge: FsBridge) : Function2<JSONObject, Int, JSResponse> {
    override fun invoke(args: JSONObject, id: Int): JSResponse {
        val fm = bridge.host.fileManager
        val (hasPath, pathArg) = FsBridge.pickStringOption(listOf("filePath"), args)
        // A missing path or algorithm closes the call through closeFd with keepFlag true. Only an
        // unsupported algorithm is reported as INVALID_ARG.
        if (!hasPath || pathArg == null) return bridge.closeFd(id, keepFlag = true)
        val compressionAlgorithm = args.opt("compressionAlgorithm") as? String
            ?: return bridge.closeFd(id, keepFlag = true)
        // The comparison ignores case, so "BR" passes and readCompressed receives "br".
        if (compressionAlgorithm.lowercase() != "br") {
            return bridge.completeWithError(FileErrorCode.INVALID_ARG, id)
        }
        fm.readCompressed(pathArg, compressionAlgorithm.lowercase(), FsBufferErrorCallback(bridge, id))
        return JSResponse.SUCCESS_RESULT
    }
}
