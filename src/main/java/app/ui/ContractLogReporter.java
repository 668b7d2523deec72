/*
 * Turns one contract-creation attempt into a ContractLogEntry and forwards it to
 * SubscriptionTracker as a start, success or failure report. createLogEvent applies a defaults
 * mask to its arguments and derives a server log id and an error code from the error. The three
 * report methods then unpack the entry's payload and add network info built from the payload's
 * context. Success and failure reports also add the cashier timer duration. The create handlers in
 * this package build an entry with a mask and then call the matching report method.
 */
package app.ui;

public abstract class ContractLogReporter<RESPONSE_TYPE> {
    // Each set bit of defaultsMask resets the matching argument to its default value.
    public static ContractLogEntry createLogEvent(ContractCreator contractCreator, PgcOrderRequest request, long duration, String contractId, Throwable error, String errorLogId, int defaultsMask) {
        // Bit 2 zeroes duration, 4 blanks contractId, 8 drops error and 0x10 blanks errorLogId.
        // For example, the success handler passes 24 (8|16), so error becomes null and errorLogId
        // empty, while the failure handler passes 4, so only contractId becomes empty.
        String resolvedErrorLogId = errorLogId;
        Throwable resolvedError = error;
        String resolvedContractId = contractId;
        if ((defaultsMask & 2) != 0) {
            duration = 0L;
        }
        String logId = "";
        if ((defaultsMask & 4) != 0) {
            resolvedContractId = "";
        }
        Integer noErrorCode = null;
        if ((defaultsMask & 8) != 0) {
            resolvedError = null;
        }
        if ((defaultsMask & 0x10) != 0) {
            resolvedErrorLogId = "";
        }
        // getClass() dereferences contractCreator, so a null creator throws NullPointerException
        // before any entry is built.
        contractCreator.getClass();
        // logId stays empty unless the error is an ApiServerException carrying a non-null log id.
        if (resolvedError instanceof ApiServerException) {
            ApiServerException apiServerException = (ApiServerException) resolvedError;
            if (apiServerException != null) {
                String serverLogId = apiServerException.getLogId();
                if (serverLogId != null) {
                    logId = serverLogId;
                }
            }
        }
        // errorCode is null when no error remains after masking; reportCreateOrderFail later maps
        // that null to its marker value.
        Integer errorCode = resolvedError != null ? Integer.valueOf(ErrorUtilsKt.getErrorCode(resolvedError)) : noErrorCode;
        return new ContractLogEntry(request, duration, resolvedContractId, logId, resolvedErrorLogId, errorCode, resolvedError);
    }

    public static void reportCreateOrderFail(ContractLogEntry event) {
        SubscriptionTracker subscriptionTracker = SubscriptionTracker.instance;
        boolean isFromLive = event.payload.isFromLive();
        long duration = event.duration;
        Integer errorCode = event.errorCode;
        // -999 marks an entry without an error code.
        int code = errorCode != null ? errorCode.intValue() : -999;
        PaymentContext paymentContext = event.payload;
        String toUid = paymentContext.toUid;
        String packageId = paymentContext.packageId;
        // Network info is built from whatever contextRef currently yields, and that value is
        // passed to buildNetworkInfo even when it is null.
        NetworkStatusModel networkInfo = NetworkStatusHolder.buildNetworkInfo(paymentContext.contextRef.get());
        PaymentContext payload = event.payload;
        CashierTimer cashierTimer = payload.listener;
        // A payload without a cashier timer reports a timer duration of 0.
        int timerDuration = cashierTimer != null ? cashierTimer.durationMs : 0;
        String errorLogId = event.errorLogId;
        Throwable error = event.error;
        subscriptionTracker.getClass();
        SubscriptionTracker.reportCreateOrderFail(isFromLive, duration, code, toUid, packageId, networkInfo, timerDuration, errorLogId, error, payload);
    }

    public static void reportCreateOrderStart(ContractLogEntry event) {
        SubscriptionTracker subscriptionTracker = SubscriptionTracker.instance;
        boolean isFromLive = event.payload.isFromLive();
        String contractId = event.contractId;
        PaymentContext paymentContext = event.payload;
        String toUid = paymentContext.toUid;
        String packageId = paymentContext.packageId;
        NetworkStatusModel networkInfo = NetworkStatusHolder.buildNetworkInfo(paymentContext.contextRef.get());
        PaymentContext payload = event.payload;
        subscriptionTracker.getClass();
        // Start reports carry the contract id and network info but no duration, error or timer
        // value.
        SubscriptionTracker.reportCreateOrderStart(isFromLive, contractId, toUid, packageId, networkInfo, payload);
    }

    public static void reportCreateOrderSuccess(ContractLogEntry event) {
        SubscriptionTracker subscriptionTracker = SubscriptionTracker.instance;
        boolean isFromLive = event.payload.isFromLive();
        String contractId = event.contractId;
        long duration = event.duration;
        PaymentContext paymentContext = event.payload;
        String toUid = paymentContext.toUid;
        String packageId = paymentContext.packageId;
        NetworkStatusModel networkInfo = NetworkStatusHolder.buildNetworkInfo(paymentContext.contextRef.get());
        PaymentContext payload = event.payload;
        CashierTimer cashierTimer = payload.listener;
        int timerDuration = cashierTimer != null ? cashierTimer.durationMs : 0;
        subscriptionTracker.getClass();
        SubscriptionTracker.reportCreateOrderSuccess(isFromLive, contractId, duration, toUid, packageId, networkInfo, timerDuration, payload);
    }
}
