/*
 * Never reads the JSON request in p1. It asks the file manager for the saved-file list, whose
 * result, a list of maps, reaches the callback built from host and requestId.
 */
package app.ui

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.AwS130S0101000_29

class GetSavedFileListHandler(host: FsBridge) :
    FunctionReferenceBase(2, host, FsBridge::class.java, "getSavedFileList", "getSavedFileList(Lorg/json/JSONObject;I)Lcom/bytedance/amg/minigameruntime/common/JSResponse;", 0),
    Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val requestId = (p2 as Number).toInt()
        val host = receiver as FsBridge
        host.host.getFileManager()
            .getSavedFileList((AwS130S0101000_29(host,
                requestId,
                25) as Function1<in Result<List<Map<String, Any?>>?>?, Unit?>)!!)
        return JSResponse.SUCCESS_RESULT
    }
}
