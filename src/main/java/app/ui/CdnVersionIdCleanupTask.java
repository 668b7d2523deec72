/*
 * Reconciles the persisted list of CDN config version ids for one config name. Stored ids are
 * loaded, each source stream is parsed by CdnVersionParser into the current-id set and then
 * closed, and each stored id absent from that set becomes obsolete. An obsolete id whose reference
 * count exceeds one is decremented and kept. Otherwise it is kept only if it matches a
 * SettingRefresher timestamp, and is reported and dropped if it does not. The current set, plus
 * the kept ids, is then written back under the same key.
 */
package app.ui;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;

public final class CdnVersionIdCleanupTask implements TaskCallable {
    public final CdnConfig cdnConfig;

    public CdnVersionIdCleanupTask(CdnConfig config) {
        this.cdnConfig = config;
    }

    @Override
    public final Object call() throws UnsupportedEncodingException {
        CdnConfig config = this.cdnConfig;
        CdnConfigSource[] sources = config.sources;
        // Null sources end the task before the stored list is read or rewritten.
        if (sources == null) {
            return Unit.INSTANCE;
        }
        CdnVersionStore store = CdnVersionCache.store;
        StringBuilder sb = StringBuilderUtils.newBuilder();
        // The name "feed" gives the key "feed_CDN_CONFIG_VERSION_ID_LIST___"; the write-back
        // builds the identical key.
        String key = StringBuilderUtils
            .finish(sb.append(config.name).append("_CDN_CONFIG_VERSION_ID_LIST___"));
        String[] stored = store.getStringArray(key);
        Set existingVersionIds = stored != null ? ArrayUtils.toMutableSet(stored) : new LinkedHashSet();
        LinkedHashSet currentVersionIds = new LinkedHashSet();

        for (CdnConfigSource source : sources) {
            InputStream stream = source.stream;
            try {
                CdnVersionParser.parse(stream, config.name, source.versionId, currentVersionIds, existingVersionIds);
            } catch (Throwable th) {
                try {
                    // A parse failure closes the stream with the error attached and rethrows it,
                    // so nothing is written back.
                    throw th;
                } finally {
                    CloseableUtils.closeQuietly(stream, th);
                }
            }
            CloseableUtils.closeQuietly(stream, null);
        }

        ArrayList obsoleteVersionIds = new ArrayList();
        for (Object existingId : existingVersionIds) {
            if (!ListUtils17.contains(currentVersionIds, existingId)) {
                obsoleteVersionIds.add(existingId);
            }
        }

        for (String versionId : (ArrayList<String>) obsoleteVersionIds) {
            if (versionId != null) {
                Map versionCounts = CdnVersionParser.versionCounts;
                LinkedHashMap countMap = (LinkedHashMap) versionCounts;
                Integer rawCount = (Integer) countMap.get(versionId);
                // A missing count is treated as zero and takes the single-reference branch.
                int refCount = rawCount != null ? rawCount : 0;
                boolean removed;
                if (refCount <= 1) {
                    SettingRefresher refresher = SettingRefresher.getInstance();
                    refresher.getClass();

                    boolean isOldResource;
                    try {
                        // A non-numeric id throws here and is treated as no match.
                        long value = Long.parseLong(versionId);
                        isOldResource = refresher.timestamps.containsValue(value);
                    } catch (Throwable th2) {
                        isOldResource = false;
                    }

                    if (isOldResource) {
                        removed = true;
                    } else {
                        AbLoggerHolder holder = AbLoggerHolder.instance;
                        AbLogger logger2 = holder.getLogger();
                        // Reported ids are never re-added, so they leave the persisted list.
                        logger2.report(versionId);
                        removed = false;
                    }
                } else {
                    Integer refCount2 = (Integer) countMap.get(versionId);
                    int newRefCount = (refCount2 != null ? refCount2 : 0) - 1;
                    // For example, a count of 3 becomes 2 and the id stays; once the count is 1, a
                    // later run decides by timestamp.
                    versionCounts.put(versionId, Integer.valueOf(newRefCount));
                    removed = true;
                }

                if (removed) {
                    // Kept obsolete ids join the current set so that the write-back retains them.
                    currentVersionIds.add(versionId);
                }
            }
        }

        CdnVersionStore store2 = CdnVersionCache.store;
        StringBuilder sb2 = StringBuilderUtils.newBuilder();
        String key2 = StringBuilderUtils
            .finish(sb2.append(config.name).append("_CDN_CONFIG_VERSION_ID_LIST___"));
        String[] array = (String[]) currentVersionIds.toArray(new String[0]);
        store2.edit().putStringArray(key2, array);
        return Unit.INSTANCE;
    }
}
