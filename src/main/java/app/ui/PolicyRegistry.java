/*
 * Global two-level registry that maps a context type, then a cell tag, to a factory that builds a
 * suspend function from a weak context reference.
 */
package app.ui;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class PolicyRegistry {

    /**
     * Outer map keyed by context type and kept in insertion order; each inner map is keyed by cell
     * tag.
     */
    public static final Map<String, Map<String, Function1<WeakReference<FcpStandardTemplateContextWrapper>, SuspendFunction3<Object, Object, Continuation<? super Continuation2>, Object>>>> registry;

    static {
        registry = new LinkedHashMap<>();
    }

    public static void register(String contextType, String cellTag, Function1 factory) {
        Map<String, Map<String, Function1<WeakReference<FcpStandardTemplateContextWrapper>, SuspendFunction3<Object, Object, Continuation<? super Continuation2>, Object>>>> store = registry;
        // The inner map for a context type is created on its first registration; registering the
        // same context type and tag again replaces the earlier factory.
        if ((Map)store.get(contextType) == null) {
            store.put(contextType, new LinkedHashMap());
        }
        Map<String, Function1<WeakReference<FcpStandardTemplateContextWrapper>, SuspendFunction3<Object, Object, Continuation<? super Continuation2>, Object>>> tagMap = (Map)store.get(contextType);
        if (tagMap != null) {
            tagMap.put(cellTag, factory);
        }
    }
}
