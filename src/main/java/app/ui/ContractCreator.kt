package app.ui

import com.bytedance.android.pgc.wallet.base.subscribe.PGCCreateContractResult
import java.util.TimeZone
import kotlin.jvm.internal.AFwS219S0000000_2

class ContractCreator(val accountHolder: ContractRepository) : ContractLogReporter<PGCCreateContractResult>() {

    fun createContract(request: PgcOrderRequest): Observable4<ExtraBaseResponse<PGCCreateContractResult>>? {
        return SubscriptionServiceHolder.getService().subscribeOrder(
            request.userId,
            request.templateId,
            request.iapId,
            TimeZone.getDefault().id,
            request.offerId,
            request.offerToken,
            request.isAutoRenew,
            request.subCircle,
            request.contractIntent,
            ProductKeyCache.serializeCachedKeys(true),
            request.sceneType,
            request.sceneSubType,
            request.iapClientParams,
            BillingCountryHelperLegacy.getBillingCountryCode3(),
            accountHolder.sessionInfo.sessionParams.toMutableMap()
        )?.let { call ->
            RequestBuilder4.create<PGCCreateContractResult>(
                call,
                RequestType4.GENERAL,
                request.source,
                "sub/contract/create",
                mapOf(),
                AFwS219S0000000_2.`get$arr$`(19)
            )?.transform(IoMainSchedulerTransformer())
        }
    }
}
