/*
 * Gift queue that merges repeated combo messages within a group. add keeps a per-groupId map from
 * CombGiftManager keys to the message already queued, and poll removes entries as messages leave.
 * Subclasses supply the actual storage through onEnqueued and pollNext, while this class keeps
 * groups in step with them.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.GiftMessage;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 按 groupId + 组内 key 合并消息的礼物队列。
 *
 * 入队规则：
 *  - 满足条件的消息（无 matchInfo、groupId>0、未被 CombGiftManager 排除、combo 检查通过）按 groupId 分组：
 *    同组同 key 已有消息时，只把已有消息的 comboCount 更新为两者较大值并覆盖 sponsorshipInfo，不再入队；
 *    否则记入分组并交给 onEnqueued。
 *  - 其余消息先删除对应 groupId 的分组，再交给 onEnqueued。
 *
 * poll 经 pollNext 取出消息后，把它从所在分组中移除，分组为空时删除该分组。
 */
public abstract class GroupedGiftQueue extends GiftMessageQueue {

    /**
     * Maps groupId to a key-to-queued-message map, with insertion order kept by LinkedHashMap.
     */
    public final Map<Long, Map<String, GiftMessage>> groups = new LinkedHashMap<>();

    /** 子类实现的实际入队逻辑 */
    public abstract void onEnqueued(GiftMessage gift);

    /** 子类实现的实际出队逻辑 */
    public abstract GiftMessage pollNext(boolean isSendBattleGift);

    @Override
    public final void clear9() {
        // Both the backing collection and the group index are cleared, so no stale entry can
        // absorb a later message.
        super.clear9();
        groups.clear();
    }

    @Override
    public final void add(GiftMessage gift) {
        if (gift.matchInfo == null && gift.groupId > 0 && !CombGiftManager.isExcludedMessage(gift) && !CombGiftManager.isExcludedGift(gift.mGift) && !CombGiftManager.isSpecialGift(gift.mGift) && !LiveUtilsKt.isNotTrue(gift.mGift != null ? gift.mGift.combo : null)) {
            Map<String, GiftMessage> map = groups.get(gift.groupId);
            if (map == null) {
                map = new LinkedHashMap<>();
                groups.put(gift.groupId, map);
            }
            String buildKey = CombGiftManager.buildKey(gift);
            GiftMessage existed = map.get(buildKey);
            if (existed == null) {
                map.put(buildKey, gift);
                onEnqueued(gift);
                return;
            }
            // The queued message is updated in place rather than queued again: an existing combo
            // of 5 and a new combo of 3 keep 5, while sponsorshipInfo takes the new value.
            int maxCombo = gift.comboCount < existed.comboCount ? existed.comboCount : gift.comboCount;
            existed.comboCount = maxCombo;
            existed.sponsorshipInfo = gift.sponsorshipInfo;
        } else {
            // A message outside the merge rules ends its group's index, so later messages of that
            // group start new entries instead of merging into earlier ones.
            groups.remove(gift.groupId);
            onEnqueued(gift);
        }
    }

    @Override
    public final GiftMessage poll(boolean isSendBattleGift) {
        GiftMessage gift = pollNext(isSendBattleGift);
        if (gift != null) {
            Map<String, GiftMessage> map = groups.get(gift.groupId);
            if (map != null) {
                // The key is rebuilt from the polled message, and an emptied group is dropped so
                // that empty maps do not linger in groups.
                map.remove(CombGiftManager.buildKey(gift));
                if (map.isEmpty()) {
                    groups.remove(gift.groupId);
                }
            }
        }
        return gift;
    }
}
