/*
 * Holds a set of string keys and, for each key, a list of weakly referenced
 * LightInteractionStateListener objects.
 */
package app.ui;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class ListenerRegistry29 {
    public final HashSet<String> registeredKeys;
    public final HashMap<String, List<WeakReference<LightInteractionStateListener>>> listenersByKey;

    public ListenerRegistry29()
    {
      listenersByKey = new HashMap<>();
      registeredKeys = new HashSet<>();
    }

    /**
     * Empties only the per-key listener lists; registeredKeys keeps all of its entries.
     */
    public final void clearListeners() {
        listenersByKey.clear();
    }
}
