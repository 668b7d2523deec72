/*
 * Bridge method that opens verification as a half page. It forwards the caller's verifyInfo with
 * an empty SourceInfo and no schema parameters, and answers through PipoVerifyHalfPageCallback.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.verify.IPipoVerifyCenterService

class PipoVerifyHalfPageMethod: VerifyInfoMethod(){
    override fun handle(
        xBridgeParamModel: VerifyInfoParams,
        callback: CompletionBlock<VerifyInfoResult>,
        type: BridgeContext
    ) {

        val pageConfig = PageConfig(
            pageStyle = PageStyle.HALF_PAGE
        )

        val data = VerifyData(
            sourceInfo = SourceInfo(),
            schemaParam = null,
            verifyInfo = xBridgeParamModel.verifyInfo
        )

        val request = PipoVerifyRequest(
            data = data,
            pageConfig = pageConfig
        )
        val activity = IBridgeSdkContext?.activity
        // If the activity is not a HostActivity, or the service cannot be resolved, no request is
        // made and callback is never invoked.
        if(activity is HostActivity){
            val service = pluggableSpi(IPipoVerifyCenterService::class.java)
            service?.handleRequest(activity, request, PipoVerifyHalfPageCallback(this, callback))
        }

    }
}
