package app.ui

import kotlin.jvm.functions.Function2
import org.json.JSONObject

/**
 * removeSavedFile async rules:
 * - Take the path from filePath or path and remove the file; a missing path is rejected.
 */
internal class RemoveFileHandler(value: FsBridge) :
    Function2<JSONObject, Int, Any>,
    FunctionBase<FsBridge>(2, value) {
    override fun invoke(json: JSONObject, id: Int): Any = with(receiver) {
        // Either filePath or path may name the file.
        val pathPick = FsBridge.pickStringOption(listOf("filePath", "path"), json)
        val pathOk = pathPick.first
        val path = pathPick.second
        // pathOk alone is not enough. A null path is rejected too.
        if (!pathOk || path == null) return closeFd(id, true)
        host.fileManager.removeFile(path) { resData ->
            completeSuccessIgnore(id, resData)
        }
        return JSResponse.SUCCESS_RESULT
    }
}
