/*
 * Keeps per-user comment flags in a bounded in-memory map, and separately decides whether the exit
 * strategy still allows showing, using counters in ExitStrategyStore and limits from
 * ExposedCommentConfig. The lookups, markCommentExposed and trimCache share the static cache and
 * keyQueue. A key is built by buildKey, put in the map and queued, and the oldest keys are removed
 * once the map holds more than 100 entries. isExitAllowed both reads and writes the stored exit
 * counters, so each call can change later results.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.experiment.ExposedCommentConfig;
import com.ss.android.ugc.aweme.comment.model.Comment;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import kotlin.Pair;

public final class ExposedCommentCache {
    public static final ExposedCommentCache INSTANCE = new ExposedCommentCache();
    /**
     * Keys are comment keys combined with the current user id by buildKey. The size limit of 100
     * is enforced by trimCache, not by the initial capacity.
     */
    public static final ConcurrentHashMap<String, ExposedCommentRecord> cache = new ConcurrentHashMap<>(100);
    /**
     * Records keys in insertion order so that trimCache can remove the oldest ones first.
     */
    public static final ConcurrentLinkedQueue<String> keyQueue = new ConcurrentLinkedQueue<>();

    /**
     * Appends the current user id to the given string so flags are kept separately for each
     * account. For example, "c1" for user "42" becomes "c142".
     */
    public static String buildKey(String str) {
        AccountUserServiceImpl accountUserService = (AccountUserServiceImpl) ServiceLocator.getService();
        String userId = accountUserService.getCurUserId();
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append(str);
        sb.append(userId);
        return StringBuilderUtils.build(sb);
    }

    /**
     * Returns false while permanently exited, or while still inside the exitDays window after the
     * last exit. Otherwise, once unclick_count reaches noClickExitLimit, it records a new exit and
     * returns false. It returns true only when the count is below that limit.
     */
    public static boolean isExitAllowed() {
        ExitStrategyStore.INSTANCE.getClass();
        boolean permanentlyExited = ExitStrategyStore.store().getBoolean(ExitStrategyStore.prefixKey("is_permanently_exit"), false);
        if (permanentlyExited) {
            return false;
        }
        int unclickCount = ExitStrategyStore.store().getInt(ExitStrategyStore.prefixKey("unclick_count"), 0);
        long now = System.currentTimeMillis();
        long lastExitTime = ExitStrategyStore.store().getLong(ExitStrategyStore.prefixKey("last_exit_time_stamp"), -1);
        // A missing timestamp is read as -1, which skips the cooldown check.
        if (lastExitTime != -1) {
            long elapsed = System.currentTimeMillis() - lastExitTime;
            ExposedCommentConfigHolder.INSTANCE.getClass();
            // For example, exitDays 3 gives a window of 259,200,000 ms, so an exit recorded 2 days
            // ago still returns false.
            if (elapsed <= ((ExposedCommentConfig) ExposedCommentConfigHolder.configLazy.getValue()).exitDays * 24 * 60 * 60 * 1000) {
                return false;
            }
        }
        ExposedCommentConfigHolder.INSTANCE.getClass();
        LazyValue configLazy = ExposedCommentConfigHolder.configLazy;
        if (unclickCount >= ((ExposedCommentConfig) configLazy.getValue()).noClickExitLimit) {
            // Example with noClickExitLimit 3, maxExitTimes 2 and a stored exit_count of 0:
            // exitCount becomes 1, which is below 2, so a timestamped exit is recorded. On the
            // next time the limit is reached, exitCount becomes 2 and the permanent flag is
            // stored.
            int exitCount = ExitStrategyStore.store().getInt(ExitStrategyStore.prefixKey("exit_count"), 0) + 1;
            if (exitCount >= ((ExposedCommentConfig) configLazy.getValue()).maxExitTimes) {
                ExitStrategyStore.store().storeBoolean(ExitStrategyStore.prefixKey("is_permanently_exit"), true);
                return false;
            }
            // Writing the exit time, the new exit count and an unclick count reset to 0 together
            // starts the next cooldown with a fresh click count.
            ExitStrategyStore.store().storeLong(ExitStrategyStore.prefixKey("last_exit_time_stamp"), now);
            ExitStrategyStore.store().storeInt(ExitStrategyStore.prefixKey("exit_count"), exitCount);
            ExitStrategyStore.store().storeInt(ExitStrategyStore.prefixKey("unclick_count"), 0);
            return false;
        }
        return true;
    }

    /**
     * A null id and an unknown key both return false. The same holds for isShown and
     * isCommentReplied.
     */
    public static final boolean isExposed(String s) {
        if (s == null) {
            return false;
        }
        String key = buildKey(s);
        ExposedCommentRecord record = cache.get(key);
        boolean exposed = false;
        if (record != null) {
            exposed = record.exposed;
        }
        return exposed;
    }

    public static final boolean isShown(String s) {
        if (s == null) {
            return false;
        }
        String key = buildKey(s);
        ExposedCommentRecord record = cache.get(key);
        boolean hasShown = false;
        if (record != null) {
            hasShown = record.hasShown;
        }
        return hasShown;
    }

    /**
     * Returns ("like", digg count) or ("reply", reply total) depending on the comment's show type.
     * comment itself must not be null.
     */
    public static final Pair getHotCommentPair(Comment comment) {
        Integer hotCommentShowType = comment.getHotCommentShowType();
        int likeValue = HotCommentType.DIGG.getValue();
        if (hotCommentShowType != null && hotCommentShowType.intValue() == likeValue) {
            Long count = (long) comment.getDiggCount();
            return new Pair<>("like", count);
        }
        int replyValue = HotCommentType.REPLY.getValue();
        if (hotCommentShowType != null && hotCommentShowType.intValue() == replyValue) {
            Long replyCount = comment.getReplyCommentTotal();
            return new Pair<>("reply", replyCount);
        }
        // A null show type, or one that matches neither DIGG nor REPLY, gives a pair of two nulls.
        return new Pair<>(null, null);
    }

    public static final boolean isCommentReplied(String s) {
        if (s == null) {
            return false;
        }
        String key = buildKey(s);
        ExposedCommentRecord record = cache.get(key);
        boolean replied = false;
        if (record != null) {
            replied = record.replied;
        }
        return replied;
    }

    /**
     * Queues the new key, then removes keys oldest first until the map holds at most 100 entries.
     * For example, at 101 entries the oldest queued key is removed.
     */
    public static void trimCache(String str) {
        keyQueue.add(str);
        while (cache.size() > 100) {
            String key = keyQueue.poll();
            // If the queue is empty the loop stops, even if the map is still over the limit.
            if (key == null) {
                return;
            }
            cache.remove(key);
        }
    }

    public static final void markCommentExposed(String s) {
        if (s == null) {
            return;
        }
        String key = buildKey(s);
        ConcurrentHashMap<String, ExposedCommentRecord> map = cache;
        ExposedCommentRecord record = map.get(key);
        if (record != null) {
            record.replied = true;
        } else {
            // A key is queued through trimCache only when it is not already in the map.
            record = new ExposedCommentRecord(false, false, true, null, null, 27);
            map.put(key, record);
            trimCache(key);
        }
    }
}
