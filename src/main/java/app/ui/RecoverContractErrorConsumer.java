/*
 * Handles a failed contract-recovery request. It logs the error with any server log id, shows an
 * error toast when a context can be found, and reports an order-creation start and failure to
 * SubscriptionTracker under the recover_sub scene. It then resumes the waiting continuation with
 * null. The trace section opened at the start closes only after all these steps.
 */
package app.ui;

import android.content.Context;

import webcast.api.pgc_sub.PGCRecoverContractInAppResponse;

public final class RecoverContractErrorConsumer<T> implements Consumer2 {
    public final  ResultContinuation<ExtraBaseResponse<PGCRecoverContractInAppResponse.RecoverContractInAppResult>> continuation;
    public final  PackageParams service;
    public final  SubscribePurchaseReporter reporter;

    public RecoverContractErrorConsumer(PackageParams service,
                                        SubscribePurchaseReporter reporter, CancellableResultContinuation continuation) {
        this.service = service;
        this.reporter = reporter;
        this.continuation = continuation;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("ResubscribeStrategy@830c.tryRecoverContract$2$1$2");
        Throwable error = (Throwable)obj;
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("recover_in_app failed, throwable=");
        builder.append(error);
        builder.append(" logid=");
        // Only ApiException errors yield a log id; for others the logged text ends with
        // "logid=null".
        String logId = error instanceof ApiException ? ((ApiServerException)error).getLogId() : null;
        builder.append(logId);

        Logger26.error("ResubscribeStrategy", StringBuilderUtils.build(builder));
        // The host context is preferred, with the service context as the fallback; no toast is
        // shown if both are null.
        Context context = DisplayUtils3.getHostContext();
        if(context == null) {
            context = this.service.context;
        }

        if(context != null) {
            ErrorToaster.showErrorSafe(context, error);
        }

        NetworkStatusModel networkInfo = NetworkStatusHolder.buildNetworkInfo(this.service.context);
        SubscriptionTracker instance = SubscriptionTracker.instance;
        String sourceTag = this.reporter.sourceTag;
        instance.getClass();
        // The start is reported with an empty order id, because no order exists on this path.
        SubscriptionTracker.reportCreateOrderStart(true, "", "recover_sub", sourceTag, networkInfo, null);
        // Taken at failure time, not when the request was sent.
        long sendTime = System.currentTimeMillis();
        int errorCode = ErrorUtilsKt.getErrorCode(error);
        String sourceTag2 = this.reporter.sourceTag;
        String errorLogId = ErrorUtilsKt.getLogId(error);
        instance.getClass();
        SubscriptionTracker.reportCreateOrderFail(true, sendTime, errorCode, "recover_sub", sourceTag2, networkInfo, 0, errorLogId, error, null);
        ResultContinuation<ExtraBaseResponse<PGCRecoverContractInAppResponse.RecoverContractInAppResult>> pending = this.continuation;
        ResultHolder.constructor_impl(null);
        // The waiting continuation receives null rather than the throwable.
        pending.resumeWith(null);
        TraceLogger.end("ResubscribeStrategy@830c.tryRecoverContract$2$1$2");
    }
}
