/*
 * Handles a delivered payBeans response. The response's success flag decides between a completed
 * payment and a server rejection that arrives as a normal response. On success it reports
 * "pay_bean_success", sends a SUCCESS_PAY result tagged with the order id, hides loading and
 * clears reporting state. On rejection it hides loading and fills SERVER_DEFAULT_ERROR from
 * status_code and status_msg. It then reports and delivers SERVER_PAY_FAIL exactly as
 * PayBeansErrorConsumer does for server exceptions.
 */
package app.ui;

import com.ss.android.ugc.aweme.minis.model.payment.MinisPayResponse;
import com.ss.android.ugc.aweme.minis.payment.MinisRechargeFragment;

public final class PayBeansSuccessConsumer<T> implements RxConsumer {
    public final boolean needReportClickResult;
    public final MinisRechargeAndPayTask task;
    /**
     * The order id given to startPayBeans. It is returned to listeners in the success result's
     * extras.
     */
    public final String tradeOrderId;

    public PayBeansSuccessConsumer(MinisRechargeAndPayTask minisRechargeAndPayTask, boolean z, String str) {
        this.task = minisRechargeAndPayTask;
        this.needReportClickResult = z;
        this.tradeOrderId = str;
    }

    @Override
    public final void accept(Object target) {
        TraceLogger.begin("MinisRechargeAndPayTask@2904.startPayBeans$1");
        MinisPayResponse minisPayResponse = (MinisPayResponse) target;
        // A response with success false is handled as a server-side failure, even though the
        // request itself completed.
        if (minisPayResponse.success) {
            PaymentFlowTracker paymentFlowTracker = this.task.tracker;
            PaymentFlowTracker.reportEvent(paymentFlowTracker, "pay_bean_success", 0, null, paymentFlowTracker.getStepElapsedMs("pay_bean_start"), 0, 0L, this.needReportClickResult ? this.task.tracker.getStepElapsedMs("get_iap_product_start") : -1L, null, null, 0, null, null, false, null, null, null, 65462);
            PaymentEventListener paymentEventListener = this.task.resultReporter;
            // Result extras carry the id under "trade_order_id".
            MinisPaymentFlowResult minisPaymentFlowResult = new MinisPaymentFlowResult(PaymentEventType.SUCCESS_PAY, null, null, 14);
            minisPaymentFlowResult.extras.put("trade_order_id", this.tradeOrderId);
            paymentEventListener.sendPaymentEvent(minisPaymentFlowResult);
            // On success the event goes out before the loading UI is hidden; the failure branch
            // below hides the UI first.
            ViewUtils.dismissDialog(this.task.loadingDialog);
            MinisRechargeFragment minisRechargeFragment2 = this.task.fragment;
            if (minisRechargeFragment2 != null) {
                minisRechargeFragment2.hideLoading();
            }
            // Reporting state is cleared on success whatever the click flag is. The failure path
            // clears it only on the click path.
            this.task.setReporting(false);
        } else {
            ViewUtils.dismissDialog(this.task.loadingDialog);
            MinisRechargeFragment minisRechargeFragment3 = this.task.fragment;
            if (minisRechargeFragment3 != null) {
                minisRechargeFragment3.hideLoading();
            }
            ErrorCodeScene errorCodeScene = PaymentErrorCodes.SERVER_DEFAULT_ERROR;
            // The response's status code and message overwrite the shared SERVER_DEFAULT_ERROR
            // scene.
            errorCodeScene.errorCode = minisPayResponse.status_code;
            String strBuildString = StringBuilderUtils.buildString(StringBuilderUtils.obtain().append("[Server] ").append(minisPayResponse.status_msg));
            errorCodeScene.errorMessage = strBuildString;
            PaymentFlowTracker paymentFlowTracker2 = this.task.tracker;
            int i = errorCodeScene.errorCode;
            if (strBuildString == null) {
                strBuildString = "";
            }
            // Failure timing matches the error consumer: measured from "pay_bean_start", with the
            // IAP product time only on the click path and -1 otherwise.
            PaymentFlowTracker.reportEvent(paymentFlowTracker2, "pay_bean_fail", i, strBuildString, paymentFlowTracker2.getStepElapsedMs("pay_bean_start"), 0, 0L, this.needReportClickResult ? this.task.tracker.getStepElapsedMs("get_iap_product_start") : -1L, null, null, 0, "SERVER", null, false, errorCodeScene.subErrorCode, errorCodeScene.logId, errorCodeScene, 7088);
            // True means the result is sent at once and reporting is cleared; false means it is
            // only posted.
            if (this.needReportClickResult) {
                MinisPaymentFlowResult minisPaymentFlowResult2 = new MinisPaymentFlowResult(PaymentEventType.SERVER_PAY_FAIL, new MinisPaymentErrorInfo(errorCodeScene.errorCode, null, errorCodeScene.detailMessage == null ? this.task.getDefaultErrorMessage() : errorCodeScene.detailMessage, FailureSource.SERVER, 2), errorCodeScene, 4);
                this.task.resultReporter.sendPaymentEvent(minisPaymentFlowResult2);
                this.task.setReporting(false);
            } else {
                MinisPaymentFlowResult minisPaymentFlowResult3 = new MinisPaymentFlowResult(PaymentEventType.SERVER_PAY_FAIL, new MinisPaymentErrorInfo(errorCodeScene.errorCode, null, errorCodeScene.detailMessage == null ? this.task.getDefaultErrorMessage() : errorCodeScene.detailMessage, FailureSource.SERVER, 2), errorCodeScene, 4);
                this.task.resultReporter.postPaymentEvent(minisPaymentFlowResult3);
            }
        }
        TraceLogger.end("MinisRechargeAndPayTask@2904.startPayBeans$1");
    }
}
