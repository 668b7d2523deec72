/*
 * Gates gift messages for cross-screen playback and picks weighted random keys.
 * dispatchWithCrossScreenDelay runs the given task at once for ordinary messages. For messages
 * whose crossScreenRole is 2, it first drops repeats by uniqId using the shared static sets and
 * maps, then either schedules the task after crossScreenDelay milliseconds or runs it immediately.
 * This class only adds entries; StickerGiftRenderer.destroy clears all five collections.
 */
package app.ui;

import lambdas.CrossScreenTimerConsumer;

import com.bytedance.android.livesdk.livesetting.gift.InteractiveCrossScreenBatchGiftFixSetting;
import com.bytedance.android.livesdk.model.message.GiftMessage;
import com.bytedance.android.livesdk.userservice.UserService;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public final class CrossScreenGiftHelper {
    public static final CrossScreenGiftHelper INSTANCE = new CrossScreenGiftHelper();

    /**
     * Checked before dispatch to drop repeat ids; this class reads it but never adds to it.
     */
    public static final Set<Long> handledIds = new LinkedHashSet<Long>();
    /**
     * uniqIds whose task already ran without delay, so a later message with the same id is
     * dropped.
     */
    public static final Set<Long> immediateIds = new LinkedHashSet<Long>();
    /**
     * Timer handle per uniqId. It lets a duplicate that arrives during the delay be detected, and
     * lets destroy dispose the timer.
     */
    public static final Map<Long, ScheduledHandle> pendingTimers = new LinkedHashMap<Long, ScheduledHandle>();
    public static final Map<Long, RenderCacheEntry> renderingCache = new LinkedHashMap<Long, RenderCacheEntry>();
    /**
     * Extra plays per pending uniqId, counted when a batch message repeats while its timer is
     * still waiting.
     */
    public static final Map<Long, Long> playCounts = new LinkedHashMap<Long, Long>();

    /**
     * 按权重随机选出一个 key（权重为 value，总和按 100 计）
     */
    public static Long pickWeightedKey(Map map) {
        // 随机种子：当前时间低 16 位与用户 id 低 16 位左移 16 位后异或
        int roll = SeededRandom.create(System.currentTimeMillis() & 0xffffL
                ^ (0xffffL & UserService.getInstance().user().getCurrentUserId()) << 16).nextInt(100);
        // Cumulative scan over the entries in the map's iteration order, stopping at the first
        // entry whose running total exceeds roll. For example, weights {a:30, b:70} with roll 45
        // reach 30 (45 is not below it), then 100, so b is picked. If the weights sum to less than
        // roll, the last key is returned; an empty map returns null.
        int total = 0;
        Long picked = null;
        for (Object item : map.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            total += ((Number) entry.getValue()).intValue();
            picked = (Long) entry.getKey();
            if (roll < total) {
                break;
            }
        }
        return picked;
    }

    public static void dispatchWithCrossScreenDelay(final GiftMessage message, final Runnable runnable) {
        GiftMessage.InteractiveGiftInfo interactiveGiftInfo = message.interactiveGiftInfo;
        if (interactiveGiftInfo != null) {
            Long role = interactiveGiftInfo.crossScreenRole;
            // Only role 2 takes the cross-screen path; any other role, or a null one, falls
            // through to run the task immediately.
            if (role != null && role == 2L) {
                GiftMessage.InteractiveGiftInfo giftInfo = message.interactiveGiftInfo;
                if (giftInfo == null) {
                    return;
                }
                final long uniqId = giftInfo.uniqId;
                GiftTrayLogger.logUnlessDowngraded("CROSS_SEI", "Receive IM " + uniqId);
                // With the batch-fix setting on, a generated batch message that arrives while its
                // id is still pending bumps that id's play count. The check below still drops it.
                if (InteractiveCrossScreenBatchGiftFixSetting.INSTANCE.getEnabled() && message.multiGenerateMessage) {
                    if (pendingTimers.containsKey(uniqId)) {
                        GiftTrayLogger.logIfOffline("CROSS_SEI", "Receive IM is currently Pending, Increasing Play Count.");
                        Long playCount = playCounts.get(uniqId);
                        playCounts.put(uniqId, (playCount != null ? playCount : 0L) + 1L);
                    }
                }
                // An id found in any of the three collections is dropped, so a repeat never starts
                // a second timer or a second immediate run while that entry remains.
                if (handledIds.contains(uniqId) || pendingTimers.containsKey(uniqId) || immediateIds.contains(uniqId)) {
                    Logger26.warn("CROSS_SEI", "drop reaction IM");
                    return;
                }
                long delay = giftInfo.crossScreenDelay;
                // A non-zero delay defers the task to a timer consumer that is given the id, task
                // and message. The handle is stored so duplicates are dropped and destroy can
                // dispose it.
                if (delay != 0L) {
                    pendingTimers.put(uniqId, Observable4.timer(delay, TimeUnit.MILLISECONDS)
                            .subscribe(new CrossScreenTimerConsumer(uniqId, runnable, message, 2)));
                    return;
                }
                // With zero delay, the id is recorded before the task runs synchronously on the
                // caller's thread.
                immediateIds.add(uniqId);
                runnable.run();
                return;
            }
        }
        // Messages without interactive info, or not in role 2, skip all cross-screen bookkeeping.
        runnable.run();
    }
}
