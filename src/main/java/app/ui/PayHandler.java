/*
 * One step of a handler chain: returns a PurchaseGate for a context and task.
 */
package app.ui;

import android.content.Context;

public interface PayHandler {
    PurchaseGate handle5(Context context, ExchangeTask task, String payload);
}
