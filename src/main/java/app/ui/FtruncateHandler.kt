/*
 * Turns a JSON ftruncate request into a file-manager ftruncate call. Both the descriptor and the
 * length must parse, a negative length is clamped to zero, and the result goes to a callback built
 * from host and requestId.
 */
package app.ui

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.AwS130S0101000_29
import org.json.JSONObject

class FtruncateHandler(host: FsBridge) :
    FunctionReferenceBase(2, host, FsBridge::class.java, "ftruncate", "ftruncate(Lorg/json/JSONObject;I)Lcom/bytedance/amg/minigameruntime/common/JSResponse;", 0),
    Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val p1 = p1 as JSONObject
        val requestId = (p2 as Number).toInt()
        val host = receiver as FsBridge
        val fd = FsBridge.parseFd(p1) ?: return host.closeFd(requestId, true)
        val lengthOption = FsBridge.parseLength(p1)
        val hasLength = lengthOption.first
        val lengthValue = lengthOption.second
        // parseLength returns a found flag and a value, and either a false flag or a null value
        // rejects the request.
        if (!hasLength || lengthValue == null) {
            return host.closeFd(requestId, true)
        }
        val length = lengthValue
        // For example, a length of -5 is sent as 0, while 1024 passes unchanged.
        host.host.getFileManager()
            .ftruncate(fd, if (length < 0L) 0L else length, (AwS130S0101000_29(host,
                requestId,
                21) as Function1<in FileOpCallbackData?, Unit?>)!!)
        return JSResponse.SUCCESS_RESULT
    }
}
