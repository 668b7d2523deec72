/*
 * Contract for registering PayHandler lists by scene and running them for a purchase.
 */
package app.ui;

import android.content.Context;

import java.util.List;

public interface PayHandlerRegistry {
    PurchaseGate handle(Context context, ExchangeTask task, String payload, String mode);

    void register(String scene, List<? extends PayHandler> handlers);
}
