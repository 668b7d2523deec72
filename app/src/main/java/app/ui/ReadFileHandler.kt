/*
 * Starts an asynchronous file read: the path, the optional encoding and position/length are
 * checked in that order, and the first failing check ends the call with an error for id. A request
 * that passes every check goes to fileManager.readFd, whose callback completes id later, while
 * invoke returns SUCCESS_RESULT at once.
 */
package app.ui

import kotlin.jvm.functions.Function2
import org.json.JSONObject

/**
 * readFile async rules:
 * - Validate the path, encoding and position/length, then read the file.
 * - An unsupported encoding is answered through the responder with INVALID_ARG.
 */
internal class ReadFileHandler(value: FsBridge) :
    FunctionBase<FsBridge>(2, value),
    Function2<JSONObject, Int, Any> {
    override fun invoke(json: JSONObject, id: Int): Any = with(receiver) {
        val pathOption = findPathOption(json)
        val pathOk = pathOption.first
        val path = pathOption.second
        if (!pathOk) return completeWithError(FileErrorCode.INVALID_ARG, id)
        // A path that still ends in a slash after trimming is treated as a directory and refused
        // before any other option is read.
        if (path.trim().endsWith("/")) return completeWithError(FileErrorCode.IS_DIR, id)

        val encoding = json.optString("encoding", "")
        // A blank encoding skips this check; a rejected one is answered directly through the
        // responder, so invoke still returns SUCCESS_RESULT.
        if (encoding.isNotBlank() && !isSupportedEncoding(encoding)) {
            host.responder.respond(
                id,
                ResponseFactory.failure(FileErrorCode.INVALID_ARG, "unsupported encoding")
                    .toJsResponse()
            )
            return JSResponse.SUCCESS_RESULT
        }
        val position = FsBridge.parseIntOption("position", json)
        val length = FsBridge.parseIntOption("length", json)
        // Both the parse flags and the parsed values go to isInvalidRange, so a position or length
        // that was given but could not be parsed can be refused here.
        if (FsBridge.isInvalidRange(position.second, length.second, position.first, length.first)) {
            return completeWithError(FileErrorCode.INVALID_ARG, id)
        }
        if (encoding.isBlank()) {
            // A missing position becomes 0 and a missing length becomes -1, both passed to readFd
            // unchanged.
            host.fileManager.readFd(
                position.second ?: 0,
                length.second ?: -1,
                path,
                encoding
            ) { resData ->
                completeSuccessIgnore(id, resData)
            }
        } else {
            host.fileManager.readFd(
                position.second ?: 0,
                length.second ?: -1,
                path,
                encoding
            ) { resData ->
                completeSuccessIgnore(id, resData)
            }
        }
        return JSResponse.SUCCESS_RESULT
    }
}
