/*
 * Builds the gift-subscription contract-creation call. It reads the pending creation state from a
 * GiftSubRequest and passes its fields to SubscribeApi.createSubGiftContract. It then wraps the
 * response with RequestBuilder4 under the sub/gift/contract_create_new path and applies
 * IoMainSchedulerTransformer.
 */
package app.ui

import com.bytedance.android.live.wallet.base.subscribe.CreateGiftSubContractResult
import com.bytedance.android.livesdk.comp.api.subscription.api.SubscribeApi

class CreateGiftSubContractRequest : SubscribeLogReporter<CreateGiftSubContractResult>() {

    companion object {
        fun createContract(args: PaymentContext): Observable4<ExtraBaseResponse<CreateGiftSubContractResult>>? {
            // The argument must be a GiftSubRequest; any other PaymentContext makes this cast
            // throw ClassCastException.
            val req = args as GiftSubRequest
            // Without a creation state no request is built and the caller gets null.
            val creationState = req.state ?: return null
            ServiceLocator12.getInstance()
            val response = ServiceLocator12.create(SubscribeApi::class.java).createSubGiftContract(
                req.sendId,
                creationState.message.toString(),
                creationState.error,
                req.sendStatus,
                creationState.quota.toInt(),
                creationState.count,
                creationState.extra,
                req.params
            )
            return RequestBuilder4.build(
                response,
                RequestType4.GENERAL,
                CreateGiftSubContractRequest::class.java.simpleName,
                "sub/gift/contract_create_new",
                RequestParams.commonParams(),
                { }
            ).transform(IoMainSchedulerTransformer())
        }
    }
}
