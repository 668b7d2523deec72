/*
 * Handles the result of a payment-environment check for a MinisRechargeController. On success it
 * records the step and starts the tier-info flow by subscribing the stored observable. On failure
 * it maps the IAP error code to one of four PaymentErrorCodes entries and copies the sub-code and
 * sub-message onto that entry. It then records a "check_env_fail" step, reports an
 * IAP_ENV_CHECK_FAIL event through the presenter's resultReporter, and dismisses the loading
 * dialog. The four failure branches differ only in which entry they pick.
 */
package app.ui;

public final class PreCheckCallback implements EnvCheckCallback {
    public final MinisRechargeController presenter;
    public final Observable4<?> observable;

    public PreCheckCallback(MinisRechargeController minisRechargeBeanTask, Observable2 observable) {
        this.presenter = minisRechargeBeanTask;
        this.observable = observable;
    }

    @Override
    public final void onEnvCheckResult(EnvCheckResult envCheckResult) {
        int i = OptimizerHelper.blackDenseRegionValue;
        // The log line runs before the success check, so it is written for successful results as
        // well as failed ones.
        StringBuilderUtils.logInfo(StringBuilderUtils.newBuilder().append("preCheckEnvAndRunFlow, onPreCheckFinished error:").append(envCheckResult.error));
        if (envCheckResult.success) {
            // Elapsed time is measured from the "check_env_start" step, so that step must already
            // be recorded on the same tracker for the duration to mean anything.
            PaymentFlowTracker.recordStep$default(this.presenter.tracker, "check_env_success", 0, null, this.presenter.tracker.getStepElapsedMs("check_env_start"), 0, 0L, 0L, null, null, 0, null, null, false, null, null, null, 65526);
            // The tier-info start is reported before subscribing, so its start step is recorded
            // before the flow that the observable drives can emit.
            this.presenter.reportGetTierInfoStart();
            // The subscription's Disposable goes into the presenter's disposables, so disposing
            // the presenter also cancels this flow. Only the failure branches dismiss the loading
            // dialog here.
            this.presenter.disposables.add(this.observable.subscribe());
            return;
        }
        IapError iapError = envCheckResult.error;
        IapErrorCode iapErrorCode;
        // The index stays -1 when there is no error or no error code, and -1 then falls through to
        // the CHECK_ENV_FAILED branch below.
        int errorTypeIndex = -1;
        if (!(iapError == null || (iapErrorCode = iapError.code) == null)) {
            // The switch-map array turns the enum ordinal into a small branch index: 1, 2 and 3
            // each select a specific branch, and every other value is treated as a generic
            // failure.
            errorTypeIndex = ErrorTypeSwitchMapCopy.$SwitchMap$app$ui$IapErrorCode[iapErrorCode.ordinal()];
        }
        if (errorTypeIndex == 1) {
            ErrorInfo13 errorInfo = PaymentErrorCodes.CHANNEL_TIMEOUT;
            IapError iapError2 = envCheckResult.error;
            IapErrorCode iapErrorCode2;
            // The sub-code is written onto the shared PaymentErrorCodes constant itself, not onto
            // a copy, so each failure that picks this entry overwrites the previous values. It is
            // null when the error or its code is missing.
            errorInfo.subErrorCode = (iapError2 == null || (iapErrorCode2 = iapError2.code) == null) ? null : iapErrorCode2.getValue();
            IapError iapError3 = envCheckResult.error;
            String errorInfoMessage;
            // A missing error or message becomes an empty string, so the tracker and the reported
            // event never receive a null sub-message.
            errorInfo.subMessage = (iapError3 == null || (errorInfoMessage = iapError3.message) == null) ? "" : errorInfoMessage;
            PaymentFlowTracker paymentFlowTracker = this.presenter.tracker;
            int code = errorInfo.errorCode;
            String detailMessage = errorInfo.message;
            // The tracker gets errorInfo.message, with null replaced by "", while the reported
            // event below uses detailMessage. The two fields can therefore differ.
            PaymentFlowTracker.recordStep$default(paymentFlowTracker, "check_env_fail", code, detailMessage == null ? "" : detailMessage, this.presenter.tracker.getStepElapsedMs("check_env_start"), 0, 0L, 0L, null, null, 0, "IAP", null, false, errorInfo.subErrorCode, errorInfo.subMessage, errorInfo, 7152);
            MinisRechargeController minisRechargeBeanTask = this.presenter;
            int code2 = errorInfo.errorCode;
            String detailMessage2 = errorInfo.detailMessage;
            // When the entry has no detailMessage, the presenter's default message is used, so the
            // reported error info always carries a message.
            if (detailMessage2 == null) {
                detailMessage2 = this.presenter.getDefaultMessage();
            }
            // The event carries both the compact MinisPaymentErrorInfo, with source IAP, and the
            // full errorInfo entry, so listeners can read the sub-code and sub-message set above.
            minisRechargeBeanTask.resultReporter.onPaymentEvent(new MinisPaymentFlowResult(PaymentEventType.IAP_ENV_CHECK_FAIL, new MinisPaymentErrorInfo(code2, null, detailMessage2, FailureSource.IAP, 2), errorInfo, 4));
            // Dismissing the dialog comes after reporting the event, so listeners run while the
            // loading dialog is still up.
            DialogUtilKT.dismissDialog(this.presenter.loadingDialog);
        } else if (errorTypeIndex == 2) {
            ErrorInfo13 errorInfo2 = PaymentErrorCodes.DEVICE_NOT_SUPPORTED;
            IapError iapError4 = envCheckResult.error;
            IapErrorCode iapErrorCode3;
            errorInfo2.subErrorCode = (iapError4 == null || (iapErrorCode3 = iapError4.code) == null) ? null : iapErrorCode3.getValue();
            IapError iapError5 = envCheckResult.error;
            String errorInfoMessage2;
            errorInfo2.subMessage = (iapError5 == null || (errorInfoMessage2 = iapError5.message) == null) ? "" : errorInfoMessage2;
            PaymentFlowTracker paymentFlowTracker2 = this.presenter.tracker;
            int code3 = errorInfo2.errorCode;
            String detailMessage3 = errorInfo2.message;
            PaymentFlowTracker.recordStep$default(paymentFlowTracker2, "check_env_fail", code3, detailMessage3 == null ? "" : detailMessage3, this.presenter.tracker.getStepElapsedMs("check_env_start"), 0, 0L, 0L, null, null, 0, "IAP", null, false, errorInfo2.subErrorCode, errorInfo2.subMessage, errorInfo2, 7152);
            MinisRechargeController minisRechargeBeanTask2 = this.presenter;
            int code4 = errorInfo2.errorCode;
            String detailMessage4 = errorInfo2.detailMessage;
            if (detailMessage4 == null) {
                detailMessage4 = this.presenter.getDefaultMessage();
            }
            minisRechargeBeanTask2.resultReporter.onPaymentEvent(new MinisPaymentFlowResult(PaymentEventType.IAP_ENV_CHECK_FAIL, new MinisPaymentErrorInfo(code4, null, detailMessage4, FailureSource.IAP, 2), errorInfo2, 4));
            DialogUtilKT.dismissDialog(this.presenter.loadingDialog);
        } else if (errorTypeIndex != 3) {
            ErrorInfo13 errorInfo3 = PaymentErrorCodes.CHECK_ENV_FAILED;
            IapError iapError6 = envCheckResult.error;
            IapErrorCode iapErrorCode5;
            errorInfo3.subErrorCode = (iapError6 == null || (iapErrorCode5 = iapError6.code) == null) ? null : iapErrorCode5.getValue();
            IapError iapError7 = envCheckResult.error;
            String errorInfoMessage4;
            errorInfo3.subMessage = (iapError7 == null || (errorInfoMessage4 = iapError7.message) == null) ? "" : errorInfoMessage4;
            PaymentFlowTracker paymentFlowTracker3 = this.presenter.tracker;
            int code5 = errorInfo3.errorCode;
            String detailMessage5 = errorInfo3.message;
            PaymentFlowTracker.recordStep$default(paymentFlowTracker3, "check_env_fail", code5, detailMessage5 == null ? "" : detailMessage5, this.presenter.tracker.getStepElapsedMs("check_env_start"), 0, 0L, 0L, null, null, 0, "IAP", null, false, errorInfo3.subErrorCode, errorInfo3.subMessage, errorInfo3, 7152);
            MinisRechargeController minisRechargeBeanTask3 = this.presenter;
            int code6 = errorInfo3.errorCode;
            String detailMessage6 = errorInfo3.detailMessage;
            if (detailMessage6 == null) {
                detailMessage6 = this.presenter.getDefaultMessage();
            }
            minisRechargeBeanTask3.resultReporter.onPaymentEvent(new MinisPaymentFlowResult(PaymentEventType.IAP_ENV_CHECK_FAIL, new MinisPaymentErrorInfo(code6, null, detailMessage6, FailureSource.IAP, 2), errorInfo3, 4));
            DialogUtilKT.dismissDialog(this.presenter.loadingDialog);
        } else {
            ErrorInfo13 errorInfo4 = PaymentErrorCodes.STORE_CONNECTION_FAILED;
            IapError iapError8 = envCheckResult.error;
            IapErrorCode iapErrorCode4;
            errorInfo4.subErrorCode = (iapError8 == null || (iapErrorCode4 = iapError8.code) == null) ? null : iapErrorCode4.getValue();
            IapError iapError9 = envCheckResult.error;
            String errorInfoMessage3;
            errorInfo4.subMessage = (iapError9 == null || (errorInfoMessage3 = iapError9.message) == null) ? "" : errorInfoMessage3;
            PaymentFlowTracker paymentFlowTracker4 = this.presenter.tracker;
            int code7 = errorInfo4.errorCode;
            String detailMessage7 = errorInfo4.message;
            PaymentFlowTracker.recordStep$default(paymentFlowTracker4, "check_env_fail", code7, detailMessage7 == null ? "" : detailMessage7, this.presenter.tracker.getStepElapsedMs("check_env_start"), 0, 0L, 0L, null, null, 0, "IAP", null, false, errorInfo4.subErrorCode, errorInfo4.subMessage, errorInfo4, 7152);
            MinisRechargeController minisRechargeBeanTask4 = this.presenter;
            int code8 = errorInfo4.errorCode;
            String detailMessage8 = errorInfo4.detailMessage;
            if (detailMessage8 == null) {
                detailMessage8 = this.presenter.getDefaultMessage();
            }
            minisRechargeBeanTask4.resultReporter.onPaymentEvent(new MinisPaymentFlowResult(PaymentEventType.IAP_ENV_CHECK_FAIL, new MinisPaymentErrorInfo(code8, null, detailMessage8, FailureSource.IAP, 2), errorInfo4, 4));
            DialogUtilKT.dismissDialog(this.presenter.loadingDialog);
        }
    }
}
