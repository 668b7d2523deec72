/*
 * Answers a bridge call by passing its key path, value, COMMON flag and GET flag to
 * SparkCardBridge.handleData for the current container. On success it returns the result; on any
 * other outcome it reports failure code -1.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.game.service.IGamePartnershipService
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel

/**
 * 合作伙伴数据处理
 */
class PartnershipDataHandler : BaseGamePartnershipMethod() {

    override fun handle(
        params: XBaseParamModel,
        callback: CompletionBlock<XBaseResultModel>,
        type: XBridgePlatformType
    ) {
        val apiParams = params as GamePartnershipParams
        // Without a container id, the method returns without calling the callback at all.
        val containerId = IBridgeSdkContext?.containerID ?: return
        val service = ServiceLocator.getService(IGamePartnershipService::class.java)
        val config = service?.partnershipConfig
        // Stays empty when the service or its config is missing, when handleData returns null, or
        // when its failure carries no message.
        var errorMsg = ""
        if (config != null) {
            val isCommon = apiParams.dataType == "COMMON"
            val isGet = apiParams.type == "GET"
            val isEvent = apiParams.type == "EVENT"
            val eventParams = apiParams.eventParams
            // A null value is sent as an empty string, and the flags come from exact matches on
            // "COMMON" and "GET".
            val r = SparkCardBridge.handleData(containerId, apiParams.keyPath, isCommon, apiParams.value ?: "", isGet)
            if (r != null) {
                if (r.first) {
                    val data = ModelFactory.create(GamePartnershipResult::class.java, null) as GamePartnershipResult
                    data.result = r.second
                    callback.onSuccess(data, "")
                    return
                } else {
                    r.second?.let {
                        errorMsg = it
                    }
                }
            }
        }
        callback.reportFailure(-1, errorMsg)
    }
}
