/*
 * Receives the result of preloading IAP product details for a MinisRechargeController and only
 * records it. A success records a "preload_iap_product_success" step and logs it. A failure fills
 * in the PRODUCT_DETAIL_FAILED entry, records a "preload_iap_product_fail" step and logs the
 * error. No event is reported and no dialog is touched, so a failed preload does not stop the
 * recharge flow by itself.
 */
package app.ui;

public final class PreloadIapProductCallback implements ProductDetailsListener2 {
    public final MinisRechargeController presenter;

    public PreloadIapProductCallback(MinisRechargeController minisRechargeBeanTask) {
        this.presenter = minisRechargeBeanTask;
    }

    @Override
    public final void onPurchaseResult(ProductFetchResult result) {
    }

    @Override
    public final void onProductDetailsResult(IapProductFetchResult result) {
        if (result.success) {
            // The duration is measured from "preload_iap_product_start", which must be recorded
            // earlier on the same tracker.
            PaymentFlowTracker.recordStep$default(this.presenter.tracker, "preload_iap_product_success", 0, null, this.presenter.tracker.getStepElapsedMs("preload_iap_product_start"), 0, 0L, 0L, null, null, 0, null, null, false, null, null, null, 65526);
            int i = OptimizerHelper.blackDenseRegionValue;
            Logger3.log("minis-MinisRechargeBeanTask", "preloadIapProduct, getIapProductDetails, IAP prepare product success");
            return;
        }
        ErrorInfo13 errorInfo = PaymentErrorCodes.PRODUCT_DETAIL_FAILED;
        IapError iapError = result.error;
        IapErrorCode iapErrorCode;
        // The sub-code and sub-message are written onto the shared PRODUCT_DETAIL_FAILED constant,
        // so a later preload failure overwrites them. Null parts become null and "" respectively.
        errorInfo.subErrorCode = (iapError == null || (iapErrorCode = iapError.code) == null) ? null : iapErrorCode.getValue();
        IapError iapError2 = result.error;
        String errorInfoMessage;
        errorInfo.subMessage = (iapError2 == null || (errorInfoMessage = iapError2.message) == null) ? "" : errorInfoMessage;
        PaymentFlowTracker paymentFlowTracker = this.presenter.tracker;
        long duration = paymentFlowTracker.getStepElapsedMs("preload_iap_product_start");
        IapError iapError3 = result.error;
        String message2;
        // The raw IAP message, or "" when missing, is also passed to the tracker on its own, next
        // to the sub-message copied above.
        String message = (iapError3 == null || (message2 = iapError3.message) == null) ? "" : message2;
        int code = errorInfo.errorCode;
        String detailMessage = errorInfo.message;
        PaymentFlowTracker.recordStep$default(paymentFlowTracker, "preload_iap_product_fail", code, detailMessage == null ? "" : detailMessage, duration, 0, 0L, 0L, null, null, 0, "IAP", message, false, errorInfo.subErrorCode, errorInfo.subMessage, errorInfo, 5104);
        int i2 = OptimizerHelper.blackDenseRegionValue;
        Logger3.log("minis-MinisRechargeBeanTask", StringBuilderUtils.logInfo(StringBuilderUtils.newBuilder().append("preloadIapProduct, getIapProductDetails, IAP prepare product failed, ").append(result.error)));
    }
}
