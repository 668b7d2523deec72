/*
 * Routes activity results to listeners by request code. register maps a code to a listener,
 * onActivityResult calls the listener mapped to the incoming code, and remove deletes that
 * mapping.
 */
package app.ui;

import android.content.Intent;

import java.util.LinkedHashMap;
import java.util.Map;

public final class KitResultRegistry implements ActivityResultHandler6 {

    /**
     * Entries stay in insertion order. Registering a code that is already present replaces its
     * listener, so each code has at most one listener.
     */
    public final Map<Integer, KitActivityResultListener> listeners = new LinkedHashMap<>();

    @Override
    public final void register(int requestCode, KitActivityResultListener listener) {
        listeners.put(requestCode, listener);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        Map<Integer, KitActivityResultListener> map = listeners;
        KitActivityResultListener listener = map.get(requestCode);
        // A result whose code has no registered listener is dropped without a call.
        if (listener != null) {
            listener.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void remove(int requestCode) {
        listeners.remove(Integer.valueOf(requestCode));
    }
}
