/*
 * Keeps a PayHandler list per scene and, on handle, tries that scene's handlers in list order,
 * returning the first gate whose isSuccess() is true, or a disabled gate when none succeeds or the
 * scene has no list; with [A, B], a failing A means B's gate is returned.
 */
package app.ui;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

public final class PayHandlerChain implements PayHandlerRegistry {
    public final HashMap<String, List<? extends PayHandler>> handlers = new HashMap();

    @Override // app.ui.PayHandlerRegistry
    public final void register(String scene, List<? extends PayHandler> payHandlers) {
        // Registering the same scene again replaces its earlier list rather than appending to it.
        this.handlers.put(scene, payHandlers);
    }

    @Override // app.ui.PayHandlerRegistry
    public final PurchaseGate handle(Context context, ExchangeTask task, String scene, String paymentChoice) {
        // Lazily register the handlers once, guarded by double-checked locking
        if (!PayHandlerLoader.initialized) {
            synchronized (KClassLookup.of(PayHandlerLoader.class)) {
                if (!PayHandlerLoader.initialized) {
                    PayHandlerLoader.loadHandlers(this);
                    // The flag is set only after loadHandlers returns, so if loading throws, the
                    // next call tries again.
                    PayHandlerLoader.initialized = true;
                }
            }
        }
        List<? extends PayHandler> list = this.handlers.get(scene);
        if (list != null) {
            for (PayHandler handler : list) {
                PurchaseGate gateResult = handler.handle5(context, task, paymentChoice);
                if (gateResult.isSuccess()) {
                    return gateResult;
                }
            }
        }
        return ToggleStateFactory.createDisabled();
    }
}
