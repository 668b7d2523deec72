/*
 * Handles the "access" request: it looks up the path option, answers INVALID_ARG through
 * completeWithError when none is found, and otherwise passes the path to the file manager's access
 * along with a callback built from host and requestId.
 */
package app.ui

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.AwS130S0101000_29
import org.json.JSONObject

class AccessHandler(host: FsBridge) :
    FunctionReferenceBase(2, host, FsBridge::class.java, "access", "access(Lorg/json/JSONObject;I)Lcom/bytedance/amg/minigameruntime/common/JSResponse;", 0),
    Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val p1 = p1 as JSONObject
        val requestId = (p2 as Number).toInt()
        val host = receiver as FsBridge
        val pathCheck = FsBridge.findPathOption(host, p1)
        val hasPath = pathCheck.first
        val pathValue = pathCheck.second
        if (!hasPath) {
            return host.completeWithError(FileErrorCode.INVALID_ARG, requestId)
        }

        host.host.getFileManager()
            .access(pathValue, (AwS130S0101000_29(host,
                requestId,
                11) as Function1<in Result<String?>?, Unit?>)!!)
        // SUCCESS_RESULT only means the request was handed over, and the access outcome is left to
        // the callback.
        return JSResponse.SUCCESS_RESULT
    }
}
