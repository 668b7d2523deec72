/*
 * Tracks one resubscribe attempt: the contract id and status code are fixed, while the order state
 * starts as CREATED and the callback state starts as IAP_STARTED.
 */
package app.ui;

public final class ResubscribeState {
    public final String contractId;
    public PurchaseState2 state;
    public final int statusCode;
    public PurchaseState2 callbackState;

    public ResubscribeState(int statusCode, String contractId) {
        this.contractId = contractId;
        this.statusCode = statusCode;
        this.state = PurchaseState2.CREATED;
        this.callbackState = PurchaseState2.IAP_STARTED;
    }

    /**
     * IAP_SUCCEED gives "success" and IAP_FAIL gives "failed". Every other value, including null
     * and the initial IAP_STARTED, gives "no_callback".
     */
    public final String getCallbackResult() {
        if (callbackState != null) {
            switch (callbackState) {
                case IAP_SUCCEED:
                    return "success";
                case IAP_FAIL:
                    return "failed";
                default:
                    break;
            }
        }
        return "no_callback";
    }
}
