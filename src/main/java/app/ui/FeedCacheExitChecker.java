/*
 * Decides at startup whether any of the three feed video cache groups (origin, back, v3) still has
 * its files. Unusable groups are cleared or removed, and per-group results are recorded as
 * AppStartInfo flags. shouldExitFeedCache hands off to shouldExitFeedCacheV2 when the player cold
 * cache pool is enabled. Outside the kill-switch, disabled and preload paths, both go through
 * checkGroupUsable, which splits a group key on commas and checks every file. Each result is
 * written to ExitStateStore, but it is read back only when the duplicate cold cache judge is on,
 * which lets repeated checks of one key skip disk access.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.text.StringsKt;

import unnamed.ForceExitHolder;
import unnamed.VideoGroupHelper;

public final class FeedCacheExitChecker {

    public static final int DEFAULT_VALUE = 0;

    /**
     * 检查 origin、back、v3 三组 feed 视频缓存是否可用：不可用的组被清空，
     * 各组状态写入 AppStartInfo；任一组可用时返回 true。
     */
    public static boolean shouldExitFeedCache() {
        // The pool setting takes precedence; when it is on, none of the checks below run.
        if (PlayerColdCachePoolSettings.isEnabled()) {
            return shouldExitFeedCacheV2();
        }
        // With caching disabled nothing is read or cleared here, unlike the V2 path, which clears
        // all three keys.
        if (!CacheEnabledCheck.isEnabled()) {
            return false;
        }
        String origin = FeedCacheStore.getFeedVideoGroupKey();
        boolean originExit = checkGroupUsable(CacheDbKey.ORIGIN.getValue(), origin);
        if (!originExit) {
            // An unusable group is wiped by storing the empty string, so later startups see no key
            // for it.
            FeedCacheStore.setFeedVideoGroupKey("");
        }
        String back = FeedCacheStore.getFeedVideoGroupKey2();
        boolean backExit = checkGroupUsable(CacheDbKey.BACK.getValue(), back);
        if (!backExit) {
            FeedCacheStore.setFeedVideoGroupKey2("");
        }
        String v3 = FeedCacheStore.getFeedVideoGroupV3();
        boolean v3Exit = checkGroupUsable(CacheDbKey.V3.getValue(), v3);
        if (!v3Exit) {
            FeedCacheStore.setFeedVideoGroupV3("");
        }

        // The flag value is 0 for a usable group and 1 otherwise, the inverse of the boolean.
        AppStartInfo.getInstance().setFlag(originExit ? 0 : 1, "feed_origin_video_exit_when_used");
        AppStartInfo.getInstance().setFlag(backExit ? 0 : 1, "feed_back_video_exit_when_used");
        AppStartInfo.getInstance().setFlag(v3Exit ? 0 : 1, "feed_v3_video_exit_when_used");

        return originExit || backExit || v3Exit;
    }

    /**
     * 冷缓存池开关打开时的同类检查，返回值含义同上。
     */
    public static boolean shouldExitFeedCacheV2() {
        // With the global kill switch on and a positive simplify-old value, no group is usable.
        // Only a value of exactly 1 also resets all three groups and clears the temp key.
        if (PlayerColdCachePoolSettings.isGlobalKillSwitchOn() && FeedCacheStore.getUsingDbSimplifyOld() > 0) {
            if (FeedCacheStore.getUsingDbSimplifyOld() == 1) {
                VideoGroupHelper.resetOriginVideoGroup();
                VideoGroupHelper.resetBackVideoGroup();
                VideoGroupHelper.resetV3VideoGroup();
                FeedCacheStore.setFeedVideoGroupUsingTempKey("");
                FeedCacheStore.getUsingDbSimplifyOld();
            }
            return false;
        }
        // Caching disabled: all three stored keys are cleared before reporting that no group is
        // usable.
        if (!CacheEnabledCheck.isEnabled()) {
            FeedCacheStore.setFeedVideoGroupKey("");
            FeedCacheStore.setFeedVideoGroupKey2("");
            FeedCacheStore.setFeedVideoGroupV3("");
            return false;
        }
        // With preload enabled, a group counts as usable when its check key is non-empty. No files
        // are examined and nothing is cleared or removed.
        if (PreloadFlags.isEnabled()) {
            String originGroupKey = CacheKeyHelper.buildCheckKey(CacheDbKey.ORIGIN.getValue(), FeedCacheStore.getFeedVideoGroupKey());
            boolean originHasGroupTmp = !android.text.TextUtils.isEmpty(originGroupKey);
            String backGroupKey = CacheKeyHelper.buildCheckKey(CacheDbKey.BACK.getValue(), FeedCacheStore.getFeedVideoGroupKey2());
            boolean backHasGroupTmp = !android.text.TextUtils.isEmpty(backGroupKey);
            String v3GroupKey = CacheKeyHelper.buildCheckKey(CacheDbKey.V3.getValue(), FeedCacheStore.getFeedVideoGroupV3());
            boolean v3HasGroupTmp = !android.text.TextUtils.isEmpty(v3GroupKey);

            AppStartInfo.getInstance().setFlag(originHasGroupTmp ? 0 : 1, "feed_origin_video_exit_when_used");
            AppStartInfo.getInstance().setFlag(backHasGroupTmp ? 0 : 1, "feed_back_video_exit_when_used");
            AppStartInfo.getInstance().setFlag(v3HasGroupTmp ? 0 : 1, "feed_v3_video_exit_when_used");

            return originHasGroupTmp || backHasGroupTmp || v3HasGroupTmp;
        }

        // Here each stored key is first turned into a store key for its source. An unusable group
        // is removed through VideoGroupHelper instead of being overwritten with an empty string.
        String originKey1 = CacheKeyHelper.buildStoreKey(CacheDbKey.ORIGIN.getValue(), FeedCacheStore.getFeedVideoGroupKey());
        boolean originExit = checkGroupUsable(CacheDbKey.ORIGIN.getValue(), originKey1);
        if (!originExit) {
            VideoGroupHelper.INSTANCE.removeVideoGroup(CacheDbKey.ORIGIN.getValue(), originKey1);
        }

        String backKey = CacheKeyHelper.buildStoreKey(CacheDbKey.BACK.getValue(), FeedCacheStore.getFeedVideoGroupKey2());
        boolean backExit = checkGroupUsable(CacheDbKey.BACK.getValue(), backKey);
        if (!backExit) {
            VideoGroupHelper.INSTANCE.removeVideoGroup(CacheDbKey.BACK.getValue(), backKey);
        }

        String v3Key = CacheKeyHelper.buildStoreKey(CacheDbKey.V3.getValue(), FeedCacheStore.getFeedVideoGroupV3());
        boolean v3Exit = checkGroupUsable(CacheDbKey.V3.getValue(), v3Key);
        if (!v3Exit) {
            VideoGroupHelper.INSTANCE.removeVideoGroup(CacheDbKey.V3.getValue(), v3Key);
        }

        AppStartInfo.getInstance().setFlag(originExit ? 0 : 1, "feed_origin_video_exit_when_used");
        AppStartInfo.getInstance().setFlag(backExit ? 0 : 1, "feed_back_video_exit_when_used");
        AppStartInfo.getInstance().setFlag(v3Exit ? 0 : 1, "feed_v3_video_exit_when_used");

        return originExit || backExit || v3Exit;
    }

    /**
     * True only when every comma-separated file of the key exists on disk or has an
     * incomplete-cache marker; a null or empty key fails at once. For example, with key "a,b",
     * where a exists and b has neither file nor marker, the result is false, and false is stored
     * for "a,b".
     */
    public static boolean checkGroupUsable(int type, String key) {
        if (key == null || key.length() == 0) {
            return false;
        }
        ExitStateStore store = ExitStateStore.INSTANCE;
        boolean shouldCheckCache;
        boolean hasCachedState = false;
        // Only the flag read and the presence test run under the store's monitor; the stored state
        // is fetched after the lock is released.
        synchronized (store) {
            shouldCheckCache = ((Boolean) PlayerFilterDuplicateColdCacheJudgeHolder.value.getValue()).booleanValue();
            if (shouldCheckCache) {
                hasCachedState = ExitStateStore.stateMap.containsKey(key);
            }
        }
        if (hasCachedState) {
            return ExitStateStore.INSTANCE.getExitState(key);
        }

        List<String> fileList = StringsKt.split(key, new char[]{','}, false, 0);
        if (fileList == null || fileList.isEmpty()) {
            AppStartInfo.getInstance().setFlag(0, "feed_video_exit_when_used");
            store.putExitState(key, false);
            return false;
        }

        // 开关打开时直接视为可用
        if (((Boolean) ForceExitHolder.forceExit.getValue()).booleanValue()) {
            // A forced result returns before any state is stored, so the memo never holds it.
            return true;
        }

        ArrayList<Unit> results = new ArrayList<>(CollectionUtils2.sizeOrDefault(fileList, 10));
        Iterator<String> iterator = fileList.iterator();
        while (iterator.hasNext()) {
            String fileKey = iterator.next();
            String filePath = ExitStateStore.resolveFilePath(fileKey);
            // A file counts only if its resolved path is non-empty and exists locally.
            boolean fileExists = !android.text.TextUtils.isEmpty(filePath) && new LocalFile(filePath).exists();

            // 检查是否存在未完成缓存的标记
            boolean incompleteExists = !MbIncompleteCacheFlag.enabled
                ? false
                : ExitStateStore.isIncompleteExists(ExitStateStore.buildExitKey(type, fileKey));

            // 更新AppStartInfo标记
            AppStartInfo.getInstance().setFlag(fileExists ? 1 : 0, "feed_background_video_exit_when_used");
            // Both flags are overwritten per file, so they end up describing the last file
            // checked, or the failing one on early exit.
            AppStartInfo.getInstance().setFlag(incompleteExists ? 1 : 0, "feed_incomplete_video_exit_when_used");

            // One file with neither a file nor an incomplete marker fails the whole group and
            // stops the loop.
            if (!fileExists && !incompleteExists) {
                AppStartInfo.getInstance().setFlag(0, "feed_video_exit_when_used");
                store.putExitState(key, false);
                return false;
            }
            results.add(Unit.INSTANCE);
        }

        // Reached only when every file passed; the positive result is then stored for the key.
        AppStartInfo.getInstance().setFlag(1, "feed_video_exit_when_used");
        ExitStateStore.INSTANCE.putExitState(key, true);
        return true;
    }
}
