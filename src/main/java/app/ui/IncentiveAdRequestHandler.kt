/*
 * Answers a bridge call with a request id from the incentive ad service and reports success even
 * when the service is absent and reqId stays null.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.touchpoint.api.service.IIncentiveAdService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

class IncentiveAdRequestHandler : IncentiveAdReqIdMethod() {
	override fun handle(params: TicketTaskParams, callback: CompletionBlock<IncentiveAdResult>, xBridgePlatformType: XBridgePlatformType?) {
		var reqId: String? = null
		// engagementType falls back to 1 when it is absent.
		pluggableSpi(IIncentiveAdService::class.java)?.let { reqId = it.getReqId(params.completedTimes.toInt(), params.engagementType?.toInt() ?: 1, params.taskId) }
		callback.onSuccess(ModelFactory.createModel(IncentiveAdResult::class.java, null).apply { this.reqId = reqId }, "")
	}
}
