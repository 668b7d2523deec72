/*
 * Handles a bridge call that records mall landing performance steps. Recognised steps are
 * forwarded with their timestamp to the mall landing perf tracker service. The step name is
 * checked against every TrackLandingStep value first: known steps get a success result built for
 * the calling container, and anything else fails.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel
import com.ss.android.ugc.aweme.ecommerce.ug.perf.IMallLandingPerfTracker
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

class MallPerfStepHandler : TrackLandingPerfMethod() {

    override fun handle(
        modelParams: XBaseParamModel, callbackBlock: CompletionBlock<XBaseResultModel>, bridgeContext: BridgeContext
    ) {
        val stepName = (modelParams as TrackLandingPerfParams).step
        val stepEnterFrom = modelParams.enterFrom
        val stepTimeStampInMs = modelParams.time
        val schemaStr = modelParams.schema

        // A null or empty step, or one matching no TrackLandingStep value, takes the failure
        // branch with code 1.
        val matchedStep =
            !stepName.isNullOrEmpty() && TrackLandingStep.entries.any { it.value == stepName }
        if (matchedStep) {
            // Only the two steps below reach the tracker; any other valid step is still answered
            // with success.
            when (stepName) {
                TrackLandingStep.USER_CLICK_ENTRY.value -> {
                    pluggableSpi(IMallLandingPerfTracker::class.java)?.onClickMallEntry(
                        stepEnterFrom, stepTimeStampInMs.toLong()
                    )
                }

                TrackLandingStep.JUMP_TO_MALL.value -> {
                    // The last argument is true only when the schema starts with the mall scheme
                    // prefix; a null schema gives false.
                    pluggableSpi(IMallLandingPerfTracker::class.java)?.onStartJumpToMall(
                        schemaStr, stepTimeStampInMs.toLong(),
                        schemaStr?.startsWith("aweme://ec/mall") ?: false
                    )
                }
            }
            callbackBlock.onSuccess(
                ContainerModelFactory.createModel(
                    TrackLandingPerfResult::class.java,
                    bridgeContext.bridgeSdkContext?.containerID
                ),
                ""
            )
        } else {
            callbackBlock.onFailure(1, "invalid step", null)
        }
    }
}
