/*
 * Handles a jump request for the collection page from the bridge. It reads the jump page and
 * collection id from the params, then records a "tab" or "detail" event with that id on the cached
 * watch task host stored under key 0. After that it reports success through the callback. Which
 * event is recorded depends on whether the host is visible and, for "detail", on a tab setting.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel

/**
 * 专辑页跳转JSB方法
 */
class CollectionJumpHandler : BaseCollectionHandler<XBaseParamModel, XBaseResultModel>() {
    override fun handle(
        params: XBaseParamModel,
        callback: CompletionBlock<XBaseResultModel>,
        type: BridgeContext
    ) {
        // The cast throws if the incoming params are not a CollectionParam.
        val param = params as CollectionParam
        // Both early returns skip callback.onSuccess, so a missing jump page or collection id
        // leaves the caller without a reply.
        val jumpPage = param.getJumpPage() ?: return
        val collectId = param.getCollectionId() ?: return
        // Jump page values other than "tab" and "detail" record nothing but still reach the
        // success callback.
        when (jumpPage) {
            "tab" -> {
                val taskHost = IncentiveManagerHolder.getCachedTask<WatchTaskHost>(0)
                // A null host or a hidden one falls into the "detail" branch, where the safe call
                // then records nothing if the host is null.
                if (taskHost?.isVisible() == true) {
                    IncentiveManagerHolder.getCachedTask<WatchTaskHost>(0)?.recordEvent("tab", collectId)
                } else {
                    IncentiveManagerHolder.getCachedTask<WatchTaskHost>(0)?.recordEvent("detail", collectId)
                }
            }
            "detail" -> {
                val taskHost = IncentiveManagerHolder.getCachedTask<WatchTaskHost>(0)
                val isVisible = taskHost?.isVisible()
                // "detail" is recorded as "tab" only when the setting equals 1 and the host is
                // visible. For example, setting 0 always records "detail". The cast throws if the
                // setting value is not a Number.
                if ((CollectionTabSetting.lazyValue.value as Number).toInt() == 1 && isVisible == true) {
                    IncentiveManagerHolder.getCachedTask<WatchTaskHost>(0)?.recordEvent("tab", collectId)
                } else {
                    IncentiveManagerHolder.getCachedTask<WatchTaskHost>(0)?.recordEvent("detail", collectId)
                }
            }
        }
        // The result model is created with a null second argument and sent with an empty string as
        // the second onSuccess argument.
        callback.onSuccess(ModelFactory.create(CollectionResultModel::class.java, null), "")
    }
}
