/*
 * Builds, at class load, the set of whitelisted cache keys by splitting the lazily read config
 * string on commas.
 */
package app.ui;

import java.util.Set;

import kotlin.text.StringsKt;

public final class LightenCacheKeyWhiteList {

    public static final LazyValue lightenCacheKeyLazy = LazyFactory.createLazy(new LightenCacheKeyWhiteListLoader());

    public static final Set<String> lightenCacheKeys;

    static {
        Set<String> parsed = EmptyItemSet.INSTANCE;
        String raw = (String) lightenCacheKeyLazy.getValue();
        // A null or blank string keeps the shared empty set instead of being split.
        if (raw != null && !StringsKt.isBlank(raw)) {
            parsed = CollectionUtils.toSet(StringsKt.LJJLI(raw, new String[]{","}, 0, 6));
        }
        lightenCacheKeys = parsed;
    }
}
