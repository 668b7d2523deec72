/*
 * Parses a file descriptor from the JSON request and passes it to the file manager's fsync with a
 * callback built from host and requestId, returning SUCCESS_RESULT at once.
 */
package app.ui

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.AwS130S0101000_29
import org.json.JSONObject

class FstatHandler(host: FsBridge) :
    FunctionReferenceBase(2, host, FsBridge::class.java, "fstat", "fstat(Lorg/json/JSONObject;I)Lcom/bytedance/amg/minigameruntime/common/JSResponse;", 0),
    Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val p1 = p1 as JSONObject
        val requestId = (p2 as Number).toInt()
        val host = receiver as FsBridge
        // If parseFd yields null, the handler returns host.closeFd(requestId, true) and no fsync
        // call is made.
        val fd = FsBridge.parseFd(p1) ?: return host.closeFd(requestId, true)
        host.host.getFileManager()
            .fsync(fd, (AwS130S0101000_29(host,
                requestId,
                20) as Function1<in Result<Any?>?, Unit?>)!!)
        return JSResponse.SUCCESS_RESULT
    }
}
