/*
 * Adds fetch callbacks and trigger listeners to lists kept per outreach type inside a
 * CallbackRegistry, creating each list the first time it is needed. When no registry has been set,
 * both methods do nothing.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class OutreachListenerRegistry {
    public CallbackRegistry registry;

    public final void addFetchCallback(OutreachType outreachType, FetchCallback fetchCallback) {
        CallbackRegistry callbackRegistry = this.registry;
        if (callbackRegistry != null) {
            List list = (List) callbackRegistry.fetchCallbacks.get(outreachType);
            if (list == null) {
                list = new ArrayList<>();
            }
            // Duplicates are kept: adding the same callback twice stores it twice. The put
            // afterwards stores the same list object again when the list already existed.
            list.add(fetchCallback);
            callbackRegistry.fetchCallbacks.put(outreachType, list);
        }
    }

    public final void addTriggerListener(OutreachType outreachType, TriggerListener triggerListener) {
        CallbackRegistry callbackRegistry = this.registry;
        if (callbackRegistry != null) {
            List list = (List) callbackRegistry.triggerListeners.get(outreachType);
            if (list == null) {
                list = new ArrayList<>();
            }
            // Same append-then-put steps as addFetchCallback, applied to the trigger listener
            // lists.
            list.add(triggerListener);
            callbackRegistry.triggerListeners.put(outreachType, list);
        }
    }
}
