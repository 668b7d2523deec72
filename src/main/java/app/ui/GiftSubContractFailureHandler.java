/*
 * Handles a failed gift-subscription contract request. It logs the error with its log ID and show
 * entrance, reports it to the error reporter, and submits a contract log record with the elapsed
 * time. It then reports result code -20001 to the request's handler, passing the throwable.
 */
package app.ui;

public final class GiftSubContractFailureHandler<T> implements ValueConsumer {
    public final long startTimeMillis;
    public final GiftSubContractRepo contractRepo;
    public final GiftSubInfo info;
    public final GiftSubRequest params;

    public GiftSubContractFailureHandler(GiftSubRequest params, GiftSubInfo info, GiftSubContractRepo contractRepo, long startTimeMillis) {
        this.params = params;
        this.info = info;
        this.contractRepo = contractRepo;
        this.startTimeMillis = startTimeMillis;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("GiftsubCreateContractRepo@1958.createContract$2");
        Throwable th = (Throwable) obj;
        // The throwable is mapped to an error pair with -1 as the default; the first element
        // becomes the detail code written to the log.
        int intValue = ((Number) ErrorPairMapper.toErrorPair(-1, th).getFirst()).intValue();
        StringBuilder sb = StringBuilderUtils.newBuilder().append("contract/failed failed: ").append(th).append(", logId=");
        String str = null;
        // A log ID is read only from ApiServerException; for any other throwable the builder
        // appends the text "null".
        if ((th instanceof ApiServerException) && ((ApiServerException) th) != null) {
            str = ((ApiServerException) th).getLogId();
        }
        LiveLog.info("SubscribePaymentV2", StringBuilderUtils.build(sb.append(str).append("show_entrance=").append(this.params.showEntrance).append(" detail_code=").append(intValue)));
        StringBuilder sb2 = StringBuilderUtils.newBuilder().append("contract/failed failed: ").append(th).append(", logId=");
        String str2 = null;
        if ((th instanceof ApiServerException) && ((ApiServerException) th) != null) {
            str2 = ((ApiServerException) th).getLogId();
        }
        ErrorReporter.report(StringBuilderUtils.build(sb2.append(str2).append(",tpl_id=").append(this.info.message).append(", show_entrance=").append(this.params.showEntrance)), th);
        // Elapsed time is measured from the startTimeMillis captured when the request began, e.g.
        // a start 850 ms before now gives 850.
        ContractLogRecord createLogEvent = SubscribeLogReporter.createLogEvent(this.contractRepo.request, this.params, System.currentTimeMillis() - this.startTimeMillis, null, th, ErrorUtilsKt.getLogId(th), 4);
        SubscribeLogReporter.submitRecord(this.contractRepo.request, createLogEvent);
        ContractCallback contractCallback = this.params.handler;
        th.getMessage();
        // The contract result is null because no response exists on failure.
        contractCallback.onContractResult(-20001, null, th);
        TraceLogger.end("GiftsubCreateContractRepo@1958.createContract$2");
    }
}
