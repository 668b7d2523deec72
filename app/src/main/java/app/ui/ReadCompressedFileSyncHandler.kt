/*
 * Decompresses filePath synchronously with readCompressedFile. The result passes through
 * FsBridge.normalizeFd before being converted to a JS response.
 */
package app.ui

import kotlin.jvm.functions.Function2
import org.json.JSONObject

// readCompressedFileSync
internal class ReadCompressedFileSyncHandler(private val bridge: FsBridge) : Function2<JSONObject, Int, Any> {
    override fun invoke(args: JSONObject, id: Int): Any {
        val fm = bridge.host.fileManager
        val (hasPath, pathArg) = FsBridge.pickStringOption(listOf("filePath"), args)
        // A missing filePath or a non-string compressionAlgorithm returns closeFd's result with
        // keepFlag false. The Any return type lets that value share a path with JSResponse
        // results.
        if (!hasPath || pathArg == null) return bridge.closeFd(id, keepFlag = false)
        val compressionAlgorithm = args.opt("compressionAlgorithm") as? String
            ?: return bridge.closeFd(id, keepFlag = false)
        if (compressionAlgorithm.lowercase() != "br") {
            return FsBridge.failure(FileErrorCode.INVALID_ARG)
        }
        // The third argument is false, as in DecompressSyncHandler. This handler differs by adding
        // the normalizeFd step before toJsResponse.
        val fileResult = fm.readCompressedFile(pathArg, compressionAlgorithm.lowercase(), false)
        return FsBridge.normalizeFd(fileResult).toJsResponse()
    }
}
