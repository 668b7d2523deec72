/*
 * Static accessors over one lazily created Keva repository that holds feed video cache state:
 * group keys for the origin, back, v3, temp, rec and incomplete sources, cache timestamps, and aid
 * mappings. Every accessor reaches the repository through getRepo, so the first call of any of
 * them builds it via FeedCacheRepoProvider. Getters fall back to an empty string or zero when a
 * key is absent, and several also turn a null result into an empty string.
 */
package app.ui;
import kotlin.Lazy;

import com.bytedance.keva.Keva;
import kotlin.LazyKt;

public final class FeedCacheStore {

    /**
     * Built on the first getValue call; Kotlin's default lazy mode is synchronized, so concurrent
     * first calls still create the repository once.
     */
    public static final Lazy repoLazy = LazyKt.lazy(new FeedCacheRepoProvider());

    /**
     * Casts the lazily built value; every getter and setter here goes through this method.
     */
    public static Keva getRepo() {
        return (Keva) repoLazy.getValue();
    }

    public static int getNoCacheReason() {
        return getRepo().getInt("key_no_cache_reason", 0);
    }

    public static void setNoCacheReason(int reason) {
        // Writes the value directly under the key; a later getNoCacheReason returns it instead of
        // the default 0.
        getRepo().storeInt("key_no_cache_reason", reason);
    }

    public static String getVideoGroupDb() {
        return getRepo().getString("key_video_group_db", "");
    }

    public static void setVideoGroupDb(String group) {
        getRepo().storeString("key_video_group_db", group);
    }

    public static String getVideoGroupKeepBrandSafety() {
        // The null guard means callers can call length() on the result without a check.
        String result = getRepo().getString("key_video_group_the_keep_brand_safety", "");
        if (result != null) return result;
        return "";
    }

    public static String getVideoGroupBrandSafety() {
        return getRepo().getString("key_video_group_brand_safety", "");
    }

    public static String getVideoGroupCtg() {
        return getRepo().getString("key_video_group_ctg", "");
    }

    public static String getHistorySpeedKbps() {
        Keva repo = getRepo();
        // Unlike most accessors here, a null repository is tolerated and yields an empty string.
        if (repo != null) {
            String historySpeed = repo.getString("history_speed_KBps", "");
            return historySpeed != null ? historySpeed : "";
        }
        return "";
    }

    public static String getFeedVideoGroupKey() {
        // CacheKeyCheckTask calls length() on this value, so the guard keeps that call from
        // failing on null.
        String result = getRepo().getString("feed_video_group_key", "");
        if (result != null) return result;
        return "";
    }

    /**
     * A group is cleared by storing the empty string, as FeedCacheExitChecker does when a group
     * turns out unusable.
     */
    public static void setFeedVideoGroupKey(String key) {
        getRepo().storeString("feed_video_group_key", key);
    }

    public static String getFeedVideoGroupKey2() {
        String result = getRepo().getString("feed_video_group_key2", "");
        if (result != null) return result;
        return "";
    }

    public static void setFeedVideoGroupKey2(String key) {
        getRepo().storeString("feed_video_group_key2", key);
    }

    /**
     * Returns 0 when no time has been stored under this key.
     */
    public static long getFeedVideoCacheTime() {
        return getRepo().getLong("feed_video_cache_time", 0);
    }

    public static long getFeedVideoCacheTime2() {
        return getRepo().getLong("feed_video_cache_time2", 0);
    }

    public static long getFeedVideoCacheTimeV3() {
        return getRepo().getLong("feed_video_cache_time_v3", 0);
    }

    public static String getFeedVideoGroupRecDb() {
        return getRepo().getString("feed_video_group_rec_db", "");
    }

    public static void setFeedVideoGroupRecDb(String group) {
        getRepo().storeString("feed_video_group_rec_db", group);
    }

    public static String getFeedVideoGroupUsingTempKey() {
        // Same null-to-empty guard as the other group-key getters that CacheKeyCheckTask reads.
        String result = getRepo().getString("feed_video_group_using_temp_key", "");
        if (result != null) return result;
        return "";
    }

    public static void setFeedVideoGroupUsingTempKey(String key) {
        getRepo().storeString("feed_video_group_using_temp_key", key);
    }

    public static int getUsingDbSimplifyOld() {
        Keva repo = getRepo();
        // A null repository gives 0; FeedCacheExitChecker treats 1 and other positive values
        // differently.
        return repo != null ? repo.getInt("using_db_simplify_old", 0) : 0;
    }

    public static String getFeedVideoGroupV3() {
        String result = getRepo().getString("feed_video_group_v3", "");
        if (result != null) return result;
        return "";
    }

    public static void setFeedVideoGroupV3(String key) {
        getRepo().storeString("feed_video_group_v3", key);
    }

    public static String getIncompleteVideoGroupDb() {
        String result = getRepo().getString("incomplete_video_group_db", "");
        if (result != null) return result;
        return "";
    }

    public static String getRecSortVideoKey() {
        return getRepo().getString("key_rec_sort_video_key", "");
    }

    public static String getFeedVideoLastBackupKey() {
        return getRepo().getString("feed_video_last_backup_key", "");
    }

    public static String getAidGidMapping() {
        String result = getRepo().getString("aid_and_gid_mapping_string", "");
        if (result != null) return result;
        return "";
    }

    public static String getAidFilekeyMapping() {
        // No null guard here, so the result is whatever Keva returns for this key.
        return getRepo().getString("aid_and_filekey_mapping_unconsumer", "");
    }
}
