/*
 * Mutable record of one resubscribe attempt: a fixed contract id and status code, an order state
 * starting at CREATED and a callback state starting at IAP_STARTED.
 */
package app.ui;

public final class ResubscribeStateV2 {
    public final String contractId;
    public QueryOrderState state;
    public final int statusCode;
    public QueryOrderState callbackState;

    public ResubscribeStateV2(int statusCode, String contractId) {
        this.contractId = contractId;
        this.statusCode = statusCode;
        this.state = QueryOrderState.CREATED;
        this.callbackState = QueryOrderState.IAP_STARTED;
    }

    /**
     * Only IAP_SUCCEED and IAP_FAIL map to "success" and "failed"; null, IAP_STARTED and every
     * other state return "no_callback".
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
