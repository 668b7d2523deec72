/*
 * Reads srcPath and destPath from the JSON request. When both are present, it passes them to the
 * file manager's writeFileText with a callback built from host and requestId; otherwise it returns
 * host.closeFd(requestId, true).
 */
package app.ui

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.AwS130S0101000_29
import org.json.JSONObject

internal class CopyFileHandler(host: FsBridge) :
    FunctionReferenceBase(2, host, FsBridge::class.java, "copyFile", "copyFile(Lorg/json/JSONObject;I)Lcom/bytedance/amg/minigameruntime/common/JSResponse;", 0),
    Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val p1 = p1 as JSONObject
        val requestId = (p2 as Number).toInt()
        val host = receiver as FsBridge
        // If either key yields null, the call ends before the file manager is touched, so no
        // callback is created for that requestId.
        val srcPath = FsBridge.optNonEmptyString("srcPath", p1) ?: return host.closeFd(requestId, true)
        val destPath = FsBridge.optNonEmptyString("destPath", p1) ?: return host.closeFd(requestId, true)
        host.host.getFileManager()
            .writeFileText(srcPath, destPath, (AwS130S0101000_29(host,
                requestId,
                16) as Function1<in Result<Boolean?>?, Unit?>)!!)
        return JSResponse.SUCCESS_RESULT
    }
}
