/*
 * Reads the directory from dirPath, falling back to path, plus an optional recursive flag. It
 * passes them to the file manager's setFileMode with a callback built from host and requestId.
 */
package app.ui

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.AwS130S0101000_29
import org.json.JSONObject

internal class RmdirHandler(host: FsBridge) :
    FunctionReferenceBase(2, host, FsBridge::class.java, "rmdir", "rmdir(Lorg/json/JSONObject;I)Lcom/bytedance/amg/minigameruntime/common/JSResponse;", 0),
    Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val p1 = p1 as JSONObject
        val requestId = (p2 as Number).toInt()
        val host = receiver as FsBridge

        // If optNonEmptyString yields null for dirPath, path is tried instead, and null for both
        // returns host.closeFd(requestId, true).
        val dirPath = FsBridge.optNonEmptyString("dirPath", p1)
            ?: FsBridge.optNonEmptyString("path", p1)
            ?: return host.closeFd(requestId, true)

        val recursive = p1.optBoolean("recursive", false)
        host.host.getFileManager().setFileMode(dirPath, recursive, (AwS130S0101000_29(host,
            requestId,
            27) as Function1<in Result<Boolean?>?, Unit?>)!!)
        return JSResponse.SUCCESS_RESULT
    }
}
