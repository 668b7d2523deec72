/*
 * Zero-argument Kotlin function that always returns the same fixed message string saying the last
 * cache entry is null.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * "lastCacheEntry is null" 最近缓存的条目不存在
 */
public final class LastCacheEntryMissingMessage extends Lambda implements Function0 {
    public static final int DEFAULT_FLAG = 0;

    static {
        new LastCacheEntryMissingMessage();
    }

    public LastCacheEntryMissingMessage() {
        // Arity 0 matches the Function0 interface this class implements.
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return "lastCacheEntry is null";
    }
}
