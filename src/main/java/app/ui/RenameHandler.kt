/*
 * Handles "rename" by reading oldPath and newPath through pickStringOption, each from a one-key
 * list. When both are found and non-null, it calls the file manager's moveFile with a callback
 * built from host and requestId.
 */
package app.ui

import java.util.Collections
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.AwS130S0101000_29
import org.json.JSONObject

internal class RenameHandler(host: FsBridge) :
    FunctionReferenceBase(2, host, FsBridge::class.java, "rename", "rename(Lorg/json/JSONObject;I)Lcom/bytedance/amg/minigameruntime/common/JSResponse;", 0),
    Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val p1 = p1 as JSONObject
        val requestId = (p2 as Number).toInt()
        val host = receiver as FsBridge
        val oldPathOption = FsBridge.pickStringOption(Collections.singletonList("oldPath"), p1)
        val hasOldPath = oldPathOption.first
        val oldPath = oldPathOption.second
        val newPathOption = FsBridge.pickStringOption(Collections.singletonList("newPath"), p1)
        val hasNewPath = newPathOption.first
        val newPath = newPathOption.second
        // All four checks must pass. For example, an oldPath of "a" with no newPath key returns
        // host.closeFd(requestId, true), and moveFile is never called.
        if (hasOldPath && oldPath != null && hasNewPath && newPath != null) {
            host.host.getFileManager()
                .moveFile(oldPath, newPath, (AwS130S0101000_29(host,
                    requestId,
                    26) as Function1<in Result<Boolean?>?, Unit?>)!!)
            return JSResponse.SUCCESS_RESULT
        }
        return host.closeFd(requestId, true)
    }
}
