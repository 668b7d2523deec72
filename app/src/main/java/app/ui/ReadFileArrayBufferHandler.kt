/*
 * Reads a whole file asynchronously by calling readFd with position 0 and length -1. These are the
 * same values ReadFileBufferHandler uses when neither option is given. Results go through
 * FsReadCallback.
 */
package app.ui

import kotlin.jvm.functions.Function2
import org.json.JSONObject

// 读取完整文件为二进制
internal class ReadFileArrayBufferHandler(private val bridge: FsBridge) : Function2<JSONObject, Int, JSResponse> {
    override fun invoke(args: JSONObject, id: Int): JSResponse {
        val fm = bridge.host.fileManager
        val (hasPath, pathArg) = FsBridge.findPathOption(bridge, args)
        if (!hasPath) return bridge.closeFd(id, keepFlag = true)
        // 复用 readFd 作为完整读取
        fm.readFd(0, -1, pathArg, "", FsReadCallback(bridge.host, id))
        return JSResponse.SUCCESS_RESULT
    }
}
