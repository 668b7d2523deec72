/*
 * Holds two shared static collections: an insertion-ordered map from string keys to string sets,
 * and a copy-on-write list of weakly held CallbackListener references.
 */
package app.ui;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CallbackRegistry3 {
    public static final Map<String, Set<String>> registry;
    public static final CopyOnWriteArrayList<WeakReference<CallbackListener>> listeners;

    static {
        registry = new LinkedHashMap<>();
        listeners = new CopyOnWriteArrayList<>();
    }
}
