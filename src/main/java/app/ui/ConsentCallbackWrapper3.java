/*
 * Wraps an optional ConsentCallback2. On success it first applies the held records through
 * ConsentClient.applyLocalUpdates and then forwards the status, while failures are only forwarded.
 */
package app.ui;

import java.util.List;

public final class ConsentCallbackWrapper3 implements ConsentCallback2 {
    public final ConsentCallback2 callback;
    public final List<ConsentRecord> records;

    public ConsentCallbackWrapper3(List<ConsentRecord> list, ConsentCallback2 consentCallback2) {
        this.records = list;
        this.callback = consentCallback2;
    }

    @Override
    public final void onFailure(int statusCode, String statusMsg) {
        ConsentCallback2 consentCallback2 = this.callback;
        // callback may be null, in which case a failure is dropped and nothing is applied locally.
        if (consentCallback2 != null) {
            consentCallback2.onFailure(statusCode, statusMsg);
        }
    }

    @Override
    public final void onSuccess(int statusCode, String statusMsg) {
        List<ConsentRecord> records = this.records;
        // Local updates run before the wrapped callback and still run when callback is null.
        ConsentClient.applyLocalUpdates(records);
        ConsentCallback2 consentCallback2 = this.callback;
        if (consentCallback2 != null) {
            consentCallback2.onSuccess(statusCode, statusMsg);
        }
    }
}
