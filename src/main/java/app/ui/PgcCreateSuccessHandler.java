/*
 * Handles a successful contract-creation response. It logs a success entry with the time elapsed
 * since startTime and fills the lazily obtained feedback helper with the request's identifiers. It
 * then writes the returned contract id back into the request, records the order with
 * BillingOrderTrackerV2 and finally hands the response data to the repository's result holder. The
 * trace section opened at the start closes only after all these steps complete.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.pgc.wallet.base.subscribe.PGCCreateContractResult;

import java.util.HashMap;

public final class PgcCreateSuccessHandler<T> implements ResultConsumer {
    public final PgcOrderRequest request;
    public final long startTime;
    public final ContractRepository subscribeParams;

    public PgcCreateSuccessHandler(ContractRepository contractRepository, PgcOrderRequest pgcOrderRequest, long startTime) {
        this.subscribeParams = contractRepository;
        this.request = pgcOrderRequest;
        this.startTime = startTime;
    }

    @Override
    public final void accept(Object o) {
        TraceLogger.begin("SubscribeCreateContractRepo@a8c1.createContract$1");
        BaseResponse baseResponse = (BaseResponse) o;
        // Data of another type throws ClassCastException here, before anything is logged.
        PGCCreateContractResult createContractResult = (PGCCreateContractResult) baseResponse.data;
        ContractRepository contractRepository = this.subscribeParams;
        // Mask 24 clears the error and errorLogId, so the entry carries only the request, the
        // elapsed milliseconds and the new contract id.
        ContractLogEntry logEntry = ContractLogReporter.createLogEvent(contractRepository.contractCreator, this.request, System.currentTimeMillis() - this.startTime, createContractResult.contractId, null, null, 24);
        contractRepository.contractCreator.getClass();
        ContractLogReporter.reportCreateOrderSuccess(logEntry);
        SubscribeFeedbackDialogHelper feedbackHelper = (SubscribeFeedbackDialogHelper) contractRepository.feedbackHelper.getValue();
        PgcOrderRequest pgcOrderRequest = this.request;
        String userId = pgcOrderRequest.userId;
        String templateId = pgcOrderRequest.templateId;
        String iapId = pgcOrderRequest.iapId;
        String periodType = pgcOrderRequest.periodType;
        String packageId = pgcOrderRequest.packageId;
        Object anchorValue = null;
        HashMap<String, Object> logParams = pgcOrderRequest.logParams;
        if (logParams != null) {
            anchorValue = logParams.get("log_anchor_id");
        }
        // log_anchor_id is used only when it is a String; a missing map, a missing key or any
        // other type yields an empty anchor id.
        String anchorId = anchorValue instanceof String ? (String) anchorValue : null;
        if (anchorId == null) {
            anchorId = "";
        }
        feedbackHelper.toUid = userId;
        feedbackHelper.templateId = templateId;
        feedbackHelper.iapId = iapId;
        feedbackHelper.periodType = periodType;
        feedbackHelper.packageId = packageId;
        feedbackHelper.anchorId = anchorId;
        // Assigning into the request means later readers of this same request object see the
        // server's contract id; the local copy feeds recordOrder.
        String contractId = this.request.contractId = createContractResult.contractId;
        BillingOrderTrackerV2 billingOrderTrackerV2 = BillingOrderTrackerV2.INSTANCE;
        String orderUserId = this.request.userId;
        boolean isFromLive = this.request.isFromLive();
        Integer contractIntent = this.request.contractIntent;
        billingOrderTrackerV2.getClass();
        BillingOrderTrackerV2.recordOrder(orderUserId, contractIntent, contractId, isFromLive);
        ((ResponseCallback) contractRepository.resultHolder).onResponse(baseResponse.data);
        TraceLogger.end("SubscribeCreateContractRepo@a8c1.createContract$1");
    }
}
