/*
 * Decides whether the inbox story disk cache is on. The debug flag turns it off first, and the
 * global skylight cache config turns it on. After that, mix-rank mode reads enableDiskCache, and
 * other modes read inboxStoryDiskCache.
 */
package app.ui;

import com.ss.android.ugc.aweme.experiment.InboxSkylightStoryCacheConfig;

public final class InboxSkylightCacheSwitch {
    public static final int DEFAULT_FLAG = 0;

    public static boolean isInboxDiskCacheEnabled() {
        if (ExperimentHelper3.isDebugFlag()) {
            return false;
        }
        if (SkylightCacheConfigs.getInstance().isEnabled) {
            return true;
        }
        return (SkylightMixRankConfig.isEnabled() && MixRankCacheConfigHolder.getConfig().enableDiskCache)
                || (!SkylightMixRankConfig.isEnabled()
                && ((InboxSkylightStoryCacheConfig) InboxSkylightStoryCacheHolder.CONFIG.getValue()).inboxStoryDiskCache
                && !ExperimentHelper3.isDebugFlag());
    }
}
