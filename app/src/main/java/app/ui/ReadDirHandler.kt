/*
 * Lists a directory asynchronously. The path comes from FsBridge.findPathOption, and the listing
 * reaches the caller through FsReadCallback for this id.
 */
package app.ui

import kotlin.jvm.functions.Function2
import org.json.JSONObject

// 读取目录
internal class ReadDirHandler(private val bridge: FsBridge) : Function2<JSONObject, Int, JSResponse> {
    override fun invoke(args: JSONObject, id: Int): JSResponse {
        val fm = bridge.host.fileManager
        val (hasPath, pathArg) = FsBridge.findPathOption(bridge, args)
        // Only the found flag is checked, and pathArg is passed on as returned.
        if (!hasPath) return bridge.closeFd(id, keepFlag = true)
        fm.readDir(pathArg, FsReadCallback(bridge.host, id))
        return JSResponse.SUCCESS_RESULT
    }
}
