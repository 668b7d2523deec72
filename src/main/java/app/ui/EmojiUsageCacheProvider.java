/*
 * Returns the lazily created shared emoji usage cache when the share emoji config is enabled,
 * otherwise null, which callers must handle.
 */
package app.ui;

import com.ss.android.ugc.aweme.internalshare.api.emoji.ShareEmojiUsageCache;

public final class EmojiUsageCacheProvider {

    public static final ShareEmojiUsageCache getEmojiUsageCache() {
        if (ShareEmojiConfigHolder.isEnabled()) {
            return ShareEmojiUsageCache.lazyInstance.getValue();
        }
        return null;
    }
}
