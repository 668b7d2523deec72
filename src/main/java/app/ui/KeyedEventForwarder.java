/*
 * Forwards every selector callback to an optional delegate listener, skipping that step when the
 * delegate is null. Header callbacks also go to a handler registered in
 * UnifiedGroupCreationLauncher.headerHandlers under this forwarder's key, invoked after the
 * delegate.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class KeyedEventForwarder implements ContactSelectorListener {
    public final String eventKey;
    public final ContactSelectorListener delegate;

    @Override
    public final void onFinish() {
        ContactSelectorListener h = this.delegate;
        if (h != null) {
            h.onFinish();
        }
    }

    @Override
    public final void onResume() {
        ContactSelectorListener h = this.delegate;
        if (h != null) {
            h.onResume();
        }
    }

    @Override
    public final void onHeader(DeferredCallback header) {
        ContactSelectorListener h = this.delegate;
        if (h != null) {
            h.onHeader(header);
        }
        String key = this.eventKey;
        Map map = UnifiedGroupCreationLauncher.headerHandlers;
        // No handler under the key means no extra call; the map must be a LinkedHashMap or the
        // cast throws ClassCastException.
        Function1 func = (Function1) ((LinkedHashMap) map).get(key);
        if (func != null) {
            func.invoke(header);
        }
    }

    @Override
    public final void onAction(ContactAction uu) {
        ContactSelectorListener h = this.delegate;
        if (h != null) {
            h.onAction(uu);
        }
    }

    public KeyedEventForwarder(String key, ContactSelectorListener delegate) {
        this.eventKey = key;
        this.delegate = delegate;
    }
}
