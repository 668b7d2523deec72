/*
 * Handles a successful gift-subscription contract response. It logs a record with the elapsed time
 * and the successful contract IDs, then routes the result to exactly one outcome on the request's
 * handler or the repository callback.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.live.wallet.base.subscribe.CreateGiftSubContractResult;

public final class GiftSubContractSuccessHandler<T> implements ValueConsumer {
    public final GiftSubContractRepo contractRepo;
    public final long startTimeMillis;
    public final GiftSubRequest params;

    public GiftSubContractSuccessHandler(GiftSubContractRepo contractRepo, GiftSubRequest params, long startTimeMillis) {
        this.contractRepo = contractRepo;
        this.params = params;
        this.startTimeMillis = startTimeMillis;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("GiftsubCreateContractRepo@1958.createContract$1");
        BaseResponse baseResponse = (BaseResponse) obj;
        CreateGiftSubContractResult createGiftSubContractResult = (CreateGiftSubContractResult) baseResponse.data;
        // The successContractIds list is logged through its toString form; a null list would throw
        // here.
        ContractLogRecord createLogEvent = SubscribeLogReporter.createLogEvent(this.contractRepo.request, this.params, System.currentTimeMillis() - this.startTimeMillis, createGiftSubContractResult.successContractIds.toString(), null, null, 24);
        this.contractRepo.request.getClass();
        SubscribeLogReporter.recordLog(createLogEvent);
        // Order matters: sentAllByQuota wins even if some receivers failed; otherwise any failed
        // receiver yields code -20002 with the result, and only a fully clean result reaches the
        // repository callback.
        if (createGiftSubContractResult.sentAllByQuota) {
            this.params.handler.onSuccess();
        } else if (createGiftSubContractResult.failedReceiverIds.size() != 0) {
            ContractCallback contractCallback = this.params.handler;
            contractCallback.onContractResult(-20002, (CreateGiftSubContractResult) baseResponse.data, null);
        } else {
            ((ResponseCallback) this.contractRepo.callback).onResponse(baseResponse.data);
        }
        TraceLogger.end("GiftsubCreateContractRepo@1958.createContract$1");
    }
}
