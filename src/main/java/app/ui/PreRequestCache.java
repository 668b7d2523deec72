/*
 * Process-wide store of pre-request ids, keyed by the cache key's string form, each with an expiry
 * in seconds. Reads and writes are synchronized on INSTANCE. A read that finds an expired entry
 * removes it before reporting failure, so each stale id fails exactly once and then reads as
 * missing.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

public final class PreRequestCache {
    public static final PreRequestCache INSTANCE = new PreRequestCache();
    /**
     * Static and shared by every user of the cache. The manager's clear method removes from it
     * directly while holding the same INSTANCE lock.
     */
    public static final ConcurrentHashMap<String, GmtRewardAdPreRequestCacheValue> cacheMap = new ConcurrentHashMap<>();

    public final synchronized GmtRewardCacheGetResult getPreReqId(GmtRewardPreRequestCacheKey key) {
        String keyString = key.toKeyString();
        ConcurrentHashMap<String, GmtRewardAdPreRequestCacheValue> concurrentHashMap = cacheMap;
        GmtRewardAdPreRequestCacheValue gmtRewardAdPreRequestCacheValue = concurrentHashMap.get(keyString);
        if (gmtRewardAdPreRequestCacheValue == null) {
            StringBuilderUtils.toText(StringBuilderUtils.newBuilder()
                    .append("get preReqId failed cause null. key:")
                    .append(key));
            return new GmtRewardCacheGetResult(false, null, null, null, 1, 14);
        }
        // Example: expireTime 100 means expiry at 100000 ms. A read at 100001 ms fails and evicts
        // the entry, while a read at exactly 100000 ms still succeeds, because the test is
        // strictly greater.
        long currentTimeMillis = System.currentTimeMillis();
        // The expire time is kept in seconds.
        if (currentTimeMillis > gmtRewardAdPreRequestCacheValue.expireTime * 1000) {
            StringBuilderUtils.toText(StringBuilderUtils.newBuilder()
                    .append("get preReqId failed cause expire. key:")
                    .append(key)
                    .append(" currentTime:")
                    .append(currentTimeMillis)
                    .append(" expireTime:")
                    .append(gmtRewardAdPreRequestCacheValue.expireTime));
            concurrentHashMap.remove(keyString);
            return new GmtRewardCacheGetResult(false, null, Long.valueOf(gmtRewardAdPreRequestCacheValue.expireTime), Long.valueOf(currentTimeMillis), 2, 2);
        }
        StringBuilderUtils.toText(StringBuilderUtils.newBuilder()
                .append("get preReqId success. key:")
                .append(key)
                .append(" preReqId:")
                .append(gmtRewardAdPreRequestCacheValue.preReqId));
        return new GmtRewardCacheGetResult(true, gmtRewardAdPreRequestCacheValue.preReqId, null, null, null, 28);
    }

    public final synchronized void savePreReqId(GmtRewardPreRequestCacheKey key, String preReqId, long expireTime) {
        StringBuilderUtils.toText(StringBuilderUtils.newBuilder()
                .append("save preReqId success. key:")
                .append(key)
                .append(" preReqId:")
                .append(preReqId)
                .append(" expireTime:")
                .append(expireTime));
        // Overwrites any earlier entry for the same key. A past expiry is stored anyway and fails
        // on the next read.
        cacheMap.put(key.toKeyString(), new GmtRewardAdPreRequestCacheValue(preReqId, expireTime));
    }
}
