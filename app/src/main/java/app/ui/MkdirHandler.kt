/*
 * Validates a mkdir request, then hands the path and the recursive flag to fm.exists3. The outcome
 * reaches the JS caller through FsReadCallback for this id.
 */
package app.ui

import kotlin.jvm.functions.Function2
import org.json.JSONObject

// 创建目录 (mkdir/mkdirs)
internal class MkdirHandler(private val bridge: FsBridge) : Function2<JSONObject, Int, JSResponse> {
    override fun invoke(args: JSONObject, id: Int): JSResponse {
        val fm = bridge.host.fileManager
        val dirPath = bridge.getPathString(args) ?: return bridge.closeFd(id, keepFlag = true)
        // A recursive value that is present but not a JSON boolean, such as the string "true",
        // ends the call here. Without this check optBoolean would coerce it.
        if (args.has("recursive") && args.opt("recursive") !is Boolean) {
            return bridge.closeFd(id, keepFlag = true)
        }
        val recursive = args.optBoolean("recursive", false)
        fm.exists3(dirPath, recursive, FsReadCallback(bridge.host, id))
        return JSResponse.SUCCESS_RESULT
    }
}
