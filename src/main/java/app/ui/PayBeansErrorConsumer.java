/*
 * Handles errors from the payBeans request started by startPayBeans. It first hides the loading
 * dialog and the fragment's loading state. An ApiServerException is treated as a server failure,
 * using the server's own code and message. Any other Throwable is treated as a network failure and
 * uses the fixed NETWORK_ERROR_PAY_BEANS scene. Both branches report "pay_bean_fail" and then
 * deliver a SERVER_PAY_FAIL result. With needReportClickResult set, the result is sent at once and
 * reporting is cleared; otherwise it is posted.
 */
package app.ui;

import com.ss.android.ugc.aweme.minis.payment.MinisRechargeFragment;

public final class PayBeansErrorConsumer<T> implements RxConsumer {
    /**
     * Set to true by onPaySuccess. It chooses sendPaymentEvent plus setReporting(false) over
     * postPaymentEvent, and adds the time since "get_iap_product_start" to the event instead of
     * -1.
     */
    public final boolean needReportClickResult;
    public final MinisRechargeAndPayTask task;

    public PayBeansErrorConsumer(MinisRechargeAndPayTask minisRechargeAndPayTask, boolean z) {
        this.task = minisRechargeAndPayTask;
        this.needReportClickResult = z;
    }

    @Override
    public final void accept(Object target) {
        TraceLogger.begin("MinisRechargeAndPayTask@2904.startPayBeans$2");
        // The subscriber only delivers Throwables here, so the cast holds for this consumer.
        Throwable e = (Throwable) target;
        ViewUtils.dismissDialog(this.task.loadingDialog);
        MinisRechargeFragment minisRechargeFragment = this.task.fragment;
        if (minisRechargeFragment != null) {
            minisRechargeFragment.hideLoading();
        }
        if (e instanceof ApiServerException) {
            // This writes the server's code and message into the shared SERVER_DEFAULT_ERROR
            // object, so whatever reads that constant afterwards sees the latest failure.
            ErrorCodeScene errorCodeScene = PaymentErrorCodes.SERVER_DEFAULT_ERROR;
            ApiServerException apiServerException = (ApiServerException) e;
            errorCodeScene.errorCode = apiServerException.getErrorCode();
            // The server text gets a prefix; for example, "order closed" becomes "[Server] order
            // closed".
            String strBuildString = StringBuilderUtils.buildString(StringBuilderUtils.obtain().append("[Server] ").append(apiServerException.getErrorMsg()));
            errorCodeScene.errorMessage = strBuildString;
            PaymentFlowTracker paymentFlowTracker = this.task.tracker;
            int i = errorCodeScene.errorCode;
            if (strBuildString == null) {
                strBuildString = "";
            }
            // Time is measured from "pay_bean_start", and the failure source is labelled "SERVER".
            PaymentFlowTracker.reportEvent(paymentFlowTracker, "pay_bean_fail", i, strBuildString, paymentFlowTracker.getStepElapsedMs("pay_bean_start"), 0, 0L, this.needReportClickResult ? this.task.tracker.getStepElapsedMs("get_iap_product_start") : -1L, null, null, 0, "SERVER", null, false, errorCodeScene.subErrorCode, errorCodeScene.logId, errorCodeScene, 7088);
            if (this.needReportClickResult) {
                // The detail message falls back to the task's default error message when the scene
                // has none.
                MinisPaymentFlowResult minisPaymentFlowResult = new MinisPaymentFlowResult(PaymentEventType.SERVER_PAY_FAIL, new MinisPaymentErrorInfo(errorCodeScene.errorCode, null, errorCodeScene.detailMessage == null ? this.task.getDefaultErrorMessage() : errorCodeScene.detailMessage, FailureSource.SERVER, 2), errorCodeScene, 4);
                this.task.resultReporter.sendPaymentEvent(minisPaymentFlowResult);
                this.task.setReporting(false);
            } else {
                // Without the click flag the same result is posted rather than sent, and the
                // reporting state is left unchanged.
                MinisPaymentFlowResult minisPaymentFlowResult2 = new MinisPaymentFlowResult(PaymentEventType.SERVER_PAY_FAIL, new MinisPaymentErrorInfo(errorCodeScene.errorCode, null, errorCodeScene.detailMessage == null ? this.task.getDefaultErrorMessage() : errorCodeScene.detailMessage, FailureSource.SERVER, 2), errorCodeScene, 4);
                this.task.resultReporter.postPaymentEvent(minisPaymentFlowResult2);
            }
        } else {
            // Every other Throwable, not only I/O errors, lands here. The network scene's code and
            // message are used as they are, without being overwritten.
            ErrorCodeScene networkErrorScene = PaymentErrorCodes.NETWORK_ERROR_PAY_BEANS;
            PaymentFlowTracker paymentFlowTracker2 = this.task.tracker;
            int i2 = networkErrorScene.errorCode;
            String str = networkErrorScene.errorMessage;
            // Same event as the server branch, but the null message is replaced inline and the
            // source is labelled "NETWORK".
            PaymentFlowTracker.reportEvent(paymentFlowTracker2, "pay_bean_fail", i2, str == null ? "" : str, paymentFlowTracker2.getStepElapsedMs("pay_bean_start"), 0, 0L, this.needReportClickResult ? this.task.tracker.getStepElapsedMs("get_iap_product_start") : -1L, null, null, 0, "NETWORK", null, false, networkErrorScene.subErrorCode, networkErrorScene.logId, networkErrorScene, 7088);
            if (this.needReportClickResult) {
                MinisPaymentFlowResult minisPaymentFlowResult3 = new MinisPaymentFlowResult(PaymentEventType.SERVER_PAY_FAIL, new MinisPaymentErrorInfo(networkErrorScene.errorCode, null, networkErrorScene.detailMessage == null ? this.task.getDefaultErrorMessage() : networkErrorScene.detailMessage, FailureSource.NETWORK, 2), networkErrorScene, 4);
                this.task.resultReporter.sendPaymentEvent(minisPaymentFlowResult3);
                this.task.setReporting(false);
            } else {
                MinisPaymentFlowResult minisPaymentFlowResult4 = new MinisPaymentFlowResult(PaymentEventType.SERVER_PAY_FAIL, new MinisPaymentErrorInfo(networkErrorScene.errorCode, null, networkErrorScene.detailMessage == null ? this.task.getDefaultErrorMessage() : networkErrorScene.detailMessage, FailureSource.NETWORK, 2), networkErrorScene, 4);
                this.task.resultReporter.postPaymentEvent(minisPaymentFlowResult4);
            }
        }
        // Closes the trace section opened at the top of accept.
        TraceLogger.end("MinisRechargeAndPayTask@2904.startPayBeans$2");
    }
}
