/*
 * Sets the errorData of a billing result from its message and codes, checking them in a fixed
 * order of precedence and stopping at the first match.
 */
package app.ui;

import java.util.Objects;

public final class PaymentErrorMapper3 {
    public static final void mapResponse(IapResult3 iapResult3) {
        ErrorType10 errorType;
        String message = iapResult3.message;
        if (message == null) {
            message = "";
        }
        // A null message counts as empty. This exact message maps to STORE_CONNECTION_FAILURE
        // whatever the codes are.
        if (Objects.equals(message, "failure due to not billing sdk not init")) {
            iapResult3.errorData = new IapErrorData(ErrorType10.STORE_CONNECTION_FAILURE);
            return;
        }
        int resultCode = iapResult3.resultCode;
        // resultCode is checked next. Codes 1 and 10 both give PAYMENT_BLOCK, and 6 and 9 both
        // give PRODUCT_NOT_AVAILABLE. A code without a case, such as 0, 2 or 3, falls through to
        // the later checks.
        switch (resultCode) {
            case 1:
                errorType = ErrorType10.PAYMENT_BLOCK;
                break;
            case 4:
                errorType = ErrorType10.DEVICE_NOT_SUPPORTED;
                break;
            case 5:
                errorType = ErrorType10.UNDEFINED;
                break;
            case 6:
            case 9:
                errorType = ErrorType10.PRODUCT_NOT_AVAILABLE;
                break;
            case 7:
                errorType = ErrorType10.INTEGRATION_ERROR;
                break;
            case 8:
                errorType = ErrorType10.PRODUCT_ALREADY_OWNED;
                break;
            case 10:
                errorType = ErrorType10.PAYMENT_BLOCK;
                break;
            case 11:
                errorType = ErrorType10.INSUFFICIENT_FUNDS;
                break;
            case 12:
                errorType = ErrorType10.FEATURE_NOT_SUPPORTED;
                break;
            default:
                errorType = null;
                break;
        }
        if (errorType != null) {
            iapResult3.errorData = new IapErrorData(errorType);
            return;
        }
        int responseCode = iapResult3.responseCode;
        // These four response codes give INTERNAL_ERROR only when resultCode matched nothing; for
        // example, resultCode 0 with responseCode 205.
        if (responseCode == 204 || responseCode == 205 || responseCode == 2011 || responseCode == 2012) {
            iapResult3.errorData = new IapErrorData(ErrorType10.INTERNAL_ERROR);
            return;
        }
        // subCode decides last: 0 clears the error, 1 keeps whatever errorData already held, and
        // any unlisted value, such as 99, becomes CHANNEL_DECLINE.
        int subCode = iapResult3.subCode;
        switch (subCode) {
            case 7:
                iapResult3.errorData = new IapErrorData(ErrorType10.PRODUCT_ALREADY_OWNED);
                return;
            case 12:
            case -1:
            case 2:
                iapResult3.errorData = new IapErrorData(ErrorType10.STORE_CONNECTION_FAILURE);
                return;
            case 2000:
            case 2001:
                iapResult3.errorData = new IapErrorData(ErrorType10.DEVICE_NOT_SUPPORTED);
                return;
            // Example: resultCode 0, responseCode 200 and subCode 2034 end here as TIME_OUT.
            case 2034:
            case 2035:
            case -3:
                iapResult3.errorData = new IapErrorData(ErrorType10.TIME_OUT);
                return;
            case -2:
                iapResult3.errorData = new IapErrorData(ErrorType10.FEATURE_NOT_SUPPORTED);
                return;
            case 0:
                iapResult3.errorData = null;
                return;
            case 1:
                // leaves the current error data untouched
                return;
            case 3:
                iapResult3.errorData = new IapErrorData(ErrorType10.BILLING_NOT_SUPPORTED);
                return;
            case 4:
            case 2032:
                iapResult3.errorData = new IapErrorData(ErrorType10.INTEGRATION_ERROR);
                return;
            case 2030:
            case 2031:
                iapResult3.errorData = new IapErrorData(ErrorType10.PAYMENT_BLOCK);
                return;
            default:
                iapResult3.errorData = new IapErrorData(ErrorType10.CHANNEL_DECLINE);
                return;
        }
    }
}
