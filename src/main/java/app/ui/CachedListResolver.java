/*
 * Resolves a list from the held context and caches it statically. When gate D is off, no context
 * is held or ColdBootGate is disabled, it caches and returns the shared empty list instead.
 */
package app.ui;

import java.util.List;

public final class CachedListResolver {
    public static List<String> cachedList;

    public static List resolveList() {
        try {
            // Any cached value, the empty fallback included, skips every later check, so a gate
            // that turns on afterwards has no effect.
            if (cachedList != null) {
                return cachedList;
            }
            if (!((Boolean) BootOptFlags.bootOptGateD.getValue()).booleanValue()) {
                cachedList = EmptyListSingleton.INSTANCE;
                return cachedList;
            }
            if (ContextHolder.getContext() == null) {
                List<String> result = EmptyListSingleton.INSTANCE;
                cachedList = result;
                return result;
            }
            if (!ColdBootGate.isEnabled()) {
                List<String> result = EmptyListSingleton.INSTANCE;
                cachedList = result;
                return result;
            }
            List<String> resolved = ContextLists.load(ContextHolder.getContext());
            cachedList = resolved;
            return resolved;
        } catch (Exception e) {
            return EmptyListSingleton.INSTANCE;
        }
    }
}
