/*
 * Handles "open" by reading the path and flag options from the JSON request. When both are found,
 * it calls the file manager's unzipArchive with them and a callback that also receives the flag
 * value; a missing path or flag returns host.closeFd(requestId, true).
 */
package app.ui

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.AwS27S1101000_29
import org.json.JSONObject

class OpenHandler(host: FsBridge) :
    FunctionReferenceBase(2, host, FsBridge::class.java, "open", "open(Lorg/json/JSONObject;I)Lcom/bytedance/amg/minigameruntime/common/JSResponse;", 0),
    Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val p1 = p1 as JSONObject
        val requestId = (p2 as Number).toInt()
        val host = receiver as FsBridge
        val pathOption = FsBridge.findPathValue(host, p1)
        val hasPath = pathOption.first
        val pathValue = pathOption.second
        if (hasPath && pathValue != null) {
            val flagOption = FsBridge.parseFlag(p1)
            val hasFlag = flagOption.first
            val flagValue = flagOption.second
            // The path needs both its found flag and a non-null value, but only hasFlag is tested
            // for the flag, so flagValue is passed on without a null check.
            if (!hasFlag) {
                return host.closeFd(requestId, true)
            } else {
                host.host.getFileManager()
                    .unzipArchive(pathValue, flagValue, (AwS27S1101000_29(host,
                        flagValue,
                        requestId,
                        3) as Function1<in Result<Map<String, Any?>?>?, Unit?>)!!)
            }
            return JSResponse.SUCCESS_RESULT
        }
        return host.closeFd(requestId, true)
    }
}
