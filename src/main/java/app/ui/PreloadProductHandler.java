/*
 * Handles the result of preloading IAP product details for a MinisSubscriptionBaseTask. On success
 * it logs preload_iap_product_success with the time elapsed since preload_iap_product_start, plus
 * an info line. On failure it fills the shared PRODUCT_DETAIL_FAILED error info with the IAP code
 * and message, logs preload_iap_product_fail with them, and writes the error to the info log. No
 * payment event is reported on either path.
 */
package app.ui;

public final class PreloadProductHandler implements ProductDetailsListener2 {
    /**
     * Task whose trace records the preload steps; it is set once in the constructor.
     */
    public final MinisSubscriptionBaseTask task;

    public PreloadProductHandler(MinisSubscriptionBaseTask receiver) {
        super();
        this.task = receiver;
    }

    /**
     * Results that are not IAP product details are ignored, because the body is empty.
     */
    @Override
    public final void onProductDetails(ProductFetchResult productFetchResult) {
    }

    @Override
    public final void onIapProductDetails(IapProductFetchResult iapProductFetchResult) {
        if (iapProductFetchResult.success) {
            FlowTrace trace = task.trace;
            FlowTrace.logEvent(trace, "preload_iap_product_success", 0, null,
                    trace.getStepElapsedMs("preload_iap_product_start"), 0, 0L, null, null, null, null, false, null, null,
                    null, 16372);
            int level = LogConfig.level;
            Logger3.info("minis-MinisSubscriptionBaseTask",
                    "preloadIapProduct, getIapProductDetails, IAP prepare product success");
            return;
        }
        ErrorInfo13 errorInfo = ErrorCodes.PRODUCT_DETAIL_FAILED;
        IapError error = iapProductFetchResult.error;
        IapErrorCode errorCode;
        Integer iapErrorCode;
        // iapErrorCode is null when there is no error object or the error has no code.
        if (error != null && (errorCode = error.code) != null) {
            iapErrorCode = errorCode.getValue();
        } else {
            iapErrorCode = null;
        }
        // Writing into PRODUCT_DETAIL_FAILED changes the shared static object, so later readers
        // see this failure's code and message.
        errorInfo.iapErrorCode = iapErrorCode;
        IapError messageSource = iapProductFetchResult.error;
        String empty = "";
        String iapErrorMessage;
        if (messageSource == null || (iapErrorMessage = messageSource.message) == null) {
            iapErrorMessage = "";
        }
        errorInfo.iapErrorMessage = iapErrorMessage;
        FlowTrace trace = task.trace;
        long elapsedStepTrace = trace.getStepElapsedMs("preload_iap_product_start");
        // The same IAP message is read a second time as the detail field of the trace event, and
        // it defaults to an empty string just like iapErrorMessage.
        IapError detailSource = iapProductFetchResult.error;
        String detailMessage;
        if (detailSource == null || (detailMessage = detailSource.message) == null) {
            detailMessage = "";
        }
        int code = errorInfo.code;
        String message = errorInfo.message;
        // The code and message are read back from the error info that was just written, so they
        // match the values copied above.
        FlowTrace.logEvent(trace, "preload_iap_product_fail", code, message != null ? message : empty, elapsedStepTrace,
                0, 0L, null, null, "IAP", detailMessage, false, errorInfo.iapErrorCode, errorInfo.iapErrorMessage,
                errorInfo, 1264);
        int level = LogConfig.level;
        Logger3.info("minis-MinisSubscriptionBaseTask",
                StringBuilderUtils.log(StringBuilderUtils.newBuilder()
                        .append("preloadIapProduct, getIapProductDetails, IAP prepare product failed, ")
                        .append(iapProductFetchResult.error)));
    }
}
