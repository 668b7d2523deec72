/*
 * Answers a bridge call with a BCM chain string for the caller's page, using one of two SDK
 * lookups chosen by the domain-standard flag. The string goes into a result model created for the
 * container, and success is always reported.
 */
package app.ui

import com.bytedance.android.bcm.api.model.BcmParams
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock

class BcmChainBridgeMethod :BcmChain() {
    
    override fun handle(
        params: BcmChainParams,
        callback: CompletionBlock<BcmChainResult>,
        context: BridgeContext,
    ) {
        var result: String? = null
        var view = IBridgeSdkContext?.view
        // Only an explicit false takes this path; a null flag falls through to the standard
        // lookup.
        if (params.isDomainStandard == false) {
            // Builds a model from the params and uses chainLength, or 20 when it is absent, then
            // formats the JSON; any null along the way leaves result null.
            result = BtmSDK.getBcmChainByBtmModel(
                BtmModel().apply {
                    btm = params.btm
                    bcmParams = BcmParams.fromMap(params.bcm)
                    pageFinder = PageFinder.via(view)
                },
                params.chainLength?.toInt() ?: 20, false)?.toJSON()?.let { ViewUtils.formatChain(it) }
        } else {
            result = BtmSDK.getBcmChainStandardStringByFinder(params.btm, PageFinder.via(view), BcmParams.fromMap(params.bcm))
        }
        val containerId = IBridgeSdkContext?.containerID
        val model = XModelFactory.create(BcmChainResult::class.java, containerId) as BcmChainResult
        model.bcmChain = result
        callback.onSuccess(model, "")
    }
}
