/*
 * Adapts an optional string callback to the async aux-stream creation interface: on creation it
 * logs, then passes on the stream id only when both the data and its streamId are non-null.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.linkcore.model.AsyncAuxStreamCreateCallback

/**
 * 辅流创建回调
 */
class AuxStreamCreateCallback(
    val successCallback: ((String) -> Unit)?,
) : AsyncAuxStreamCreateCallback {
    override fun onCreated(data: AuxStreamInfo?) {
        Logger.logDebug(
            "NoticeboardController",
            "createAuxStreamIfNeed create auxstream success. Async",
        )
        data?.streamId?.let {
            successCallback?.invoke(it)
        }
    }
}
