/*
 * Builds a TextEffectBeanMerger from the given policy and a fresh LinkedHashMap, so each result
 * has its own insertion-ordered storage.
 */
package app.ui;

import java.util.LinkedHashMap;

public final class CacheFactory {
    public static final int DEFAULT_FLAGS = 0;

    public static TextEffectBeanMerger create(RefreshableContent policy) {
        return new TextEffectBeanMerger(policy, new LinkedHashMap());
    }
}
