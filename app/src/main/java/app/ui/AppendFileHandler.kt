package app.ui

import kotlin.jvm.functions.Function2
import org.json.JSONObject

/**
 * appendFile async rules:
 * - Validate the path, then parse data and append the bytes.
 * - Return INVALID_ARG when the path or data is missing; DATA_EMPTY when the parsed bytes are empty.
 */
internal class AppendFileHandler(value: FsBridge) :
    Function2<JSONObject, Int, Any>,
    FunctionBase<FsBridge>(2, value) {
    override fun invoke(json: JSONObject, id: Int): Any = with(receiver) {
        val pathOption = findPathOption(json)
        val pathOk = pathOption.first
        val path = pathOption.second
        if (!pathOk) return completeWithError(FileErrorCode.INVALID_ARG, id)
        if (path.trim().endsWith("/")) return completeWithError(FileErrorCode.IS_DIR, id)

        // The "data" key must exist. Its content is checked by parseData.
        if (!json.has("data")) return completeWithError(FileErrorCode.INVALID_ARG, id)
        val parsed = parseData(json)
        val bytes = parsed.first
        val parseError = parsed.second
        // A specific parse error code takes precedence. After that, null bytes give INVALID_ARG
        // and empty bytes give DATA_EMPTY.
        if (parseError != null) return completeWithError(parseError, id)
        if (bytes == null) return completeWithError(FileErrorCode.INVALID_ARG, id)
        if (bytes.isEmpty()) return completeWithError(FileErrorCode.DATA_EMPTY, id)
        host.fileManager.append(path, bytes) { resData ->
            completeSuccessIgnore(id, resData)
        }
        return JSResponse.SUCCESS_RESULT
    }
}
