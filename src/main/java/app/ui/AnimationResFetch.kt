/*
 * Requests the keyword config JSON from the chat_ambient_animation_resource channel through forest
 * and passes the result's success flag and file path to callback, between begin and end trace
 * markers.
 */
package app.ui

import com.bytedance.forest.model.RequestParams

suspend fun fetchAnimationRes(forest: ThreeArgCallback<String, RequestParams, (FetchContext) -> Unit, ForestSyncRequest>?, callback: (Boolean, String) -> Unit) {
    TraceLogger.begin("ChatRoomAnimationResHelper@82a.fetchAnimationRes$2")
    // When forest is null no request is made and callback never runs, though the trace is still
    // closed.
    forest?.let { cb ->
        val requestParams = RequestParams().apply {
            disableBuiltin = true
            resourceScene = ResourceType5.OTHER
            enableRequestReuse = true
            enableMemoryCache = true
            enableCDNCache = true
            this.channel = "chat_ambient_animation_resource"
            this.bundle = "/keywordConfig.json"
        }
        cb.invoke("", requestParams) { fetchContext: FetchContext ->
            callback(fetchContext.onSuccess, fetchContext.filePath)
        }
    }
    TraceLogger.end("ChatRoomAnimationResHelper@82a.fetchAnimationRes$2")
}
