/*
 * Holds boolean switches decoded from one settings bitmask, read once during class initialization.
 */
package app.ui;

import kotlin.Lazy;

/**
 * 功能标志管理类
 */
public final class FeatureFlags2 {
    public static final Lazy flagsLazy;
    public static final boolean streakViewCreateOpt;
    public static final boolean lruCacheEnabled;
    public static final boolean flagBit4Enabled;

    static {
        // 初始化功能标志
        flagsLazy = LazyFactory.lazy(new FeatureFlagSupplier());
        // Each bit maps to one switch: a mask of 5 (binary 101) enables streakViewCreateOpt and
        // flagBit4Enabled but not lruCacheEnabled.
        int flags = ((Number) flagsLazy.getValue()).intValue();
        streakViewCreateOpt = (flags & 1) > 0;
        lruCacheEnabled = (flags & 2) > 0;
        flagBit4Enabled = (flags & 4) > 0;
    }
}
