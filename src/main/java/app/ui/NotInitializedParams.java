/*
 * Holds the two fixed parameter key strings: call state and merchant id.
 */
package app.ui;

public final class NotInitializedParams implements EventParams26 {
    public final String callStateKey;
    public final String merchantIdKey;

    public NotInitializedParams() {
        this.callStateKey = "call_state";
        this.merchantIdKey = "merchant_id";
    }
}
