/*
 * Binds the "effect" type and a directory name to the journal-based cache, keeping its
 * CacheSettings3 to answer group whitelist checks.
 */
package app.ui;

import java.util.List;

public final class EffectToolsDiskCache extends AbstractToolsDiskCache {
    public final String name;
    public final CacheSettings3 config;
    public final String cacheType;

    public EffectToolsDiskCache(String name, CacheSettings3 settings) {
        super(settings);
        this.name = name;
        this.config = settings;
        this.cacheType = "effect";
    }

    @Override
    public final String getDirectoryName() {
        return name;
    }

    @Override
    public final String getCacheType() {
        return cacheType;
    }

    @Override
    public final CacheSettings3 getConfig2() {
        return config;
    }

    /*
     * isInList 读取配置中的分组白名单
     */
    @Override
    public final boolean isInList(String key) {
        // Returns false for untracked keys or a null whitelist, and otherwise checks the entry's
        // group. Entries created by readIndexLine take the cache type as their group, so they
        // match only if the list contains "effect".
        CacheEntry23 entry = entries.get(key);
        if (entry == null) {
            return false;
        }
        List<String> whiteList = config.whiteListGroups;
        if (whiteList == null) {
            return false;
        }
        return whiteList.contains(entry.group);
    }
}
