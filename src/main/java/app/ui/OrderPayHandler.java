/*
 * Passes the context and content layout to RechargeBotMessages.show and returns an enabled gate
 * only when the task is a TuxSheetHost with a non-null contentLayout; otherwise it returns a
 * disabled gate and does nothing else.
 */
package app.ui;

import android.content.Context;

public final class OrderPayHandler implements PayHandler {
    @Override // app.ui.PayHandler
    public final PurchaseGate handle5(Context context, ExchangeTask task, String scene) {
        if ((task instanceof TuxSheetHost) && ((TuxSheetHost) task).contentLayout != null) {
            RechargeBotMessages.show(context, ((TuxSheetHost) task).contentLayout);
            return ToggleStateFactory.createEnabled();
        }
        return ToggleStateFactory.createDisabled();
    }
}
