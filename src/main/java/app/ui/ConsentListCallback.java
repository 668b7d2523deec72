/*
 * Callback that, on success, applies its held records through ConsentClient.applyLocalUpdates and
 * ignores the status; failures cause no local change.
 */
package app.ui;

import java.util.ArrayList;

public final class ConsentListCallback implements ConsentCallback2 {
    public final ArrayList<ConsentRecord> records;

    public ConsentListCallback(ArrayList<ConsentRecord> arrayList) {
        this.records = arrayList;
    }

    @Override
    public final void onFailure(int statusCode, String statusMsg) {
    }

    @Override
    public final void onSuccess(int statusCode, String statusMsg) {
        ArrayList<ConsentRecord> records = this.records;
        ConsentClient.applyLocalUpdates(records);
    }
}
