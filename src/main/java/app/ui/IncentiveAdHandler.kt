/*
 * Handles a bridge call that requests an incentive ad. It casts the incoming model to
 * IncentiveParamModel, fills in defaults for duration and rewards, and passes every parameter to
 * the pluggable IIncentiveAdService, but only when a host context exists and taskEventKey is
 * non-empty. Every path that reaches the end replies with code 1, so the caller learns only that
 * the call was accepted, not whether an ad was requested or shown.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel
import com.bytedance.touchpoint.api.service.IIncentiveAdService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import org.json.JSONException

class IncentiveAdHandler : IncentiveHandlerBase() {

    @Throws(JSONException::class)
    override fun handle(model: XBaseParamModel, block: CompletionBlock<IncentiveResultModel>, bridgeContext: BridgeContext2, ) {
        (model as IncentiveParamModel).let {
            // A null duration becomes 20 and null rewards become 0.
            val duration: Int = it.duration?.toInt() ?: 20
            val rewards: Int = it.rewards?.toInt() ?: 0
            val enterFrom = it.enterFrom
            val pageEnterFrom = it.pageEnterFrom
            val commonParams = it.commonParams
            val extraParams = it.extraParams
            val logExtra = it.logExtra
            val taskEventKey = it.taskEventKey
            val prefetchParams = it.prefetchParams

            // No request is made if the host context is null, if taskEventKey is null or empty, or
            // if pluggableSpi returns null, and none of these cases changes the reply below.
            IBridgeSdkContext?.context?.let { context ->
                if (taskEventKey != null && taskEventKey.isNotEmpty()) {
                    pluggableSpi(IIncentiveAdService::class.java)?.requestAd(
                        context = context,
                        duration = duration,
                        rewards = rewards,
                        enterFrom = enterFrom,
                        pageEnterFrom = pageEnterFrom,
                        commonParams = commonParams,
                        extraParams = extraParams,
                        prefetchParams = prefetchParams,
                        logExtra = logExtra,
                        taskEventKey = taskEventKey
                    )
                }
            }

            val result = ModelFactory.create(
                IncentiveResultModel::class.java,
                null
            ).apply {
                this.code = 1
            }
            block.onSuccess(result, "")
        }
    }
}
