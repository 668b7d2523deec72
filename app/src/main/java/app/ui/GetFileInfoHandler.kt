/*
 * Starts an asynchronous file-info lookup: filePath and an optional digestAlgorithm are checked,
 * then passed to the file manager, whose callback completes request id later while invoke returns
 * SUCCESS_RESULT at once.
 */
package app.ui

import kotlin.jvm.functions.Function2
import org.json.JSONObject

/**
 * getFileInfo async rules:
 * - Accept filePath and digestAlgorithm (default md5); a missing path or a non-string digestAlgorithm is rejected.
 */
internal class GetFileInfoHandler(value: FsBridge) :
    Function2<JSONObject, Int, Any>,
    FunctionBase<FsBridge>(2, value) {
    override fun invoke(json: JSONObject, id: Int): Any = with(receiver) {
        val pathPick = FsBridge.pickStringOption(listOf("filePath"), json)
        val pathOk = pathPick.first
        val path = pathPick.second
        if (!pathOk || path == null) return closeFd(id, true)
        // Checked before optString because optString would turn a number or other non-string value
        // into text instead of refusing it.
        if (json.has("digestAlgorithm") && json.opt("digestAlgorithm") !is String) {
            return closeFd(id, true)
        }
        // An absent key falls back to md5.
        val algo = json.optString("digestAlgorithm", "md5")
        host.fileManager.getFileInfo(path, algo) { resData ->
            completeSuccessIgnore(id, resData)
        }
        return JSResponse.SUCCESS_RESULT
    }
}
