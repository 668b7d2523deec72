/*
 * Reads a file, or a byte range of it, asynchronously for a JS call. The path and the optional
 * position and length are validated first. readFd then runs with an FsBufferErrorCallback that
 * reports to this call id.
 */
package app.ui

import org.json.JSONObject

// 异步读取文件内容
internal class ReadFileBufferHandler(private val bridge: FsBridge) : Function3<JSONObject?, Map<String, Any?>?, Int?, JSResponse> {
    override fun invoke(args: JSONObject?, params: Map<String, Any?>?, id: Int?): JSResponse {
        val jsonArgs = (args ?: return JSResponse.INVALID_PARAMS_RESULT)
        val callId = (id ?: return JSResponse.INVALID_PARAMS_RESULT)
        val fm = bridge.host.fileManager
        val (hasPath, pathArg) = FsBridge.findPathOption(bridge, jsonArgs)
        // Every validation failure in this handler completes the call with an error code rather
        // than calling closeFd.
        if (!hasPath) return bridge.completeWithError(FileErrorCode.INVALID_ARG, callId)
        // 以 "/" 结尾的路径视为目录
        if (pathArg.trim().endsWith("/")) return bridge.completeWithError(FileErrorCode.IS_DIR, callId)
        val (hasPos, pos) = FsBridge.parseIntOption("position", jsonArgs)
        val (hasLen, len) = FsBridge.parseIntOption("length", jsonArgs)
        // isInvalidRange receives both the parsed values and whether each key was present.
        if (FsBridge.isInvalidRange(pos, len, hasPos, hasLen)) return bridge.completeWithError(FileErrorCode.INVALID_ARG, callId)
        // Omitted options fall back to 0 and -1. For example, a request with only filePath reads
        // from position 0 with length -1, the same call ReadFileArrayBufferHandler makes.
        val position = pos ?: 0
        val length = len ?: -1
        fm.readFd(position, length, pathArg, "", FsBufferErrorCallback(bridge, callId))
        return JSResponse.SUCCESS_RESULT
    }
}
