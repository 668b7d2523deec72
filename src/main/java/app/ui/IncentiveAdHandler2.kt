/*
 * Parses the page's JSON ad list and passes it to the incentive ad service, then answers success.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel
import com.bytedance.touchpoint.api.service.IIncentiveAdService
import com.google.gson.reflect.TypeToken
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import java.lang.reflect.Type

/**
 * Parses the ad list passed in by the page and hands it to the incentive ad service.
 */
class IncentiveAdHandler2 : IncentiveAdBaseHandler() {

    override fun handle(params: XBaseParamModel, callback: CompletionBlock<XBaseResultModel>, sdkContext: BridgeContext2) {
        val param = params as IncentiveAdParamModel
        val context = IBridgeSdkContext?.context
        val json = param.params
        // Empty or missing JSON, and JSON that fails to parse, both give null, and null is still
        // passed to the service.
        val arrayList = if (json.isNullOrEmpty()) {
            null
        } else {
            // The element type is left open, so elements keep Gson's default types for untyped
            // JSON.
            val type: Type = object : TypeToken<ArrayList<*>?>() {}.type
            try {
                JsonConverter3.gson().fromJson<ArrayList<*>>(json, type)
            } catch (t: Exception) {
                null
            }
        }

        // Without an Android context, neither the service nor the callback is called.
        if (context != null) {
            // 交给激励广告服务
            pluggableSpi(IIncentiveAdService::class.java)?.setAdList(arrayList)
            // 回调
            callback.onSuccess(ModelFactory.create(IncentiveAdResultModel::class.java, null), "")
        }
    }

}
