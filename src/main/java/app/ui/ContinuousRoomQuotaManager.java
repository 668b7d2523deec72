/*
 * Adds a continuous-watch quota for user type 2, on top of the base room, early and gap quotas.
 * createRule builds each ContinuousQuotaRule from a new config entry and carries over the units
 * already used from the rule it replaces. initEarlyQuota refills the continuous quota once every
 * continuousRoomCount rooms, counted by LiveNotifyMessageFrequencyManager.continuousWatchCount.
 * checkExtraQuota blocks a notification when that quota is zero, and hasExtraQuota charges one
 * unit each time decreaseQuota runs.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.NotifyQuota;

import java.util.Iterator;
import java.util.Map;

public final class ContinuousRoomQuotaManager extends NotifyQuotaManager {
    public ContinuousRoomQuotaManager() {
        // resolvePendingQuota keeps only config entries whose user type is this 2, which
        // updateQuotaConfig reports as viewer, or 0.
        super(2);
    }

    @Override
    public final boolean hasExtraQuota(QuotaRule rule) {
        // The cast holds because ruleMap is filled only by createRule, which returns
        // ContinuousQuotaRule.
        ContinuousQuotaRule continuousQuotaRule = (ContinuousQuotaRule) rule;
        long continuousQuota = continuousQuotaRule.continuousQuota;
        // Nothing is charged when the quota is used up (0) or unlimited (-1), or when the rule has
        // no room interval. decreaseQuota then decides alone whether to record the notification.
        if (continuousQuota <= 0 || continuousQuotaRule.continuousRoomCount <= 0) {
            return false;
        }
        continuousQuotaRule.continuousQuota = Math.max(continuousQuota - 1, 0);
        return true;
    }

    @Override
    public final QuotaRule createRule(QuotaRule rule, int component, int biz, int scene, NotifyQuota newQuota, int updateLevel, long roomId) {
        ContinuousQuotaRule oldRule = (ContinuousQuotaRule) rule;
        // Each rule is built fresh with all counters at -1, and the assignments below overwrite
        // them.
        ContinuousQuotaRule continuousQuotaRule = new ContinuousQuotaRule(component, biz, newQuota.earlyDuration, newQuota.timeGapMs, scene, newQuota.continuousWatchRoomCnt, updateLevel);
        if (oldRule != null) {
            // The other rooms' counts are copied from the old rule first, so only this room's
            // entry takes the new count.
            continuousQuotaRule.roomQuota.putAll(oldRule.roomQuota);
        }
        continuousQuotaRule.roomQuota.put(Long.valueOf(roomId), Long.valueOf(newQuota.count));
        Long oldContinuousQuotaCount = null;
        Long oldEarlyQuota = oldRule != null ? Long.valueOf(oldRule.earlyQuota) : null;
        Long oldEarlyQuotaCount = oldRule != null ? Long.valueOf(oldRule.earlyQuotaCount) : null;
        continuousQuotaRule.earlyQuota = carryOverQuota(newQuota.earlyDurationShowCnt, oldEarlyQuota, oldEarlyQuotaCount);
        continuousQuotaRule.earlyQuotaCount = newQuota.earlyDurationShowCnt;
        Long oldContinuousQuota = oldRule != null ? Long.valueOf(oldRule.continuousQuota) : null;
        if (oldRule != null) {
            oldContinuousQuotaCount = Long.valueOf(oldRule.continuousQuotaCount);
        }
        // Units already used are kept. With an old quota of 1 out of 3 and a new count of 5, the
        // result is max(0, 1 + 5 - 3) = 3.
        continuousQuotaRule.continuousQuota = carryOverQuota(newQuota.continuousWatchShowCnt, oldContinuousQuota, oldContinuousQuotaCount);
        continuousQuotaRule.continuousQuotaCount = newQuota.continuousWatchShowCnt;
        long timeGapShowCount = newQuota.timeGapShowCount;
        continuousQuotaRule.gapQuota = carryOverQuota(newQuota.timeGapShowCount, oldRule != null ? Long.valueOf(oldRule.gapQuota) : null, oldRule != null ? Long.valueOf(oldRule.gapQuotaCount) : null);
        continuousQuotaRule.gapQuotaCount = timeGapShowCount;
        // The slot start is kept, so a config refresh does not open a new gap slot.
        continuousQuotaRule.lastSlotNotifyTs = oldRule != null ? oldRule.lastSlotNotifyTs : 0;
        return continuousQuotaRule;
    }

    @Override
    public final ConflictCheck checkExtraQuota(QuotaRule rule) {
        ContinuousQuotaRule continuousQuotaRule = (ContinuousQuotaRule) rule;
        // Without a room interval the continuous quota does not apply, so the rule is exempted.
        if (continuousQuotaRule.continuousRoomCount > 0) {
            long continuousQuota = continuousQuotaRule.continuousQuota;
            if (continuousQuota == 0) {
                // A used-up continuous quota blocks with 3 as the first argument, where checkQuota
                // uses 1, 2 and 4 for room, early and gap stops.
                return new ConflictCheck(3, null, 12);
            }
            // -1 is exempted, so checkQuota can still report exempted when every other quota is
            // unlimited too.
            if (continuousQuota < 0) {
                return new QuotaReasonResult(CheckStage.QUOTA_CHECK_EXEMPTED);
            }
            return new QuotaReasonResult(CheckStage.ALL_CHECK_PASSED);
        }
        return new QuotaReasonResult(CheckStage.QUOTA_CHECK_EXEMPTED);
    }

    @Override
    public final void clearRoom(long roomId) {
        super.clearRoom(roomId);
    }

    @Override
    public final void initEarlyQuota(long roomId) {
        super.initEarlyQuota(roomId);
        // ruleMap stays null until resolvePendingQuota first merges a config.
        Map<String, ContinuousQuotaRule> map = ruleMap;
        if (map != null) {
            Iterator<Map.Entry<String, ContinuousQuotaRule>> it = map.entrySet().iterator();
            while (it != null && it.hasNext()) {
                ContinuousQuotaRule rule = it.next().getValue();
                if (rule.continuousRoomCount > 0) {
                    long continuousQuota = rule.continuousQuota;
                    // Refill once every continuousRoomCount watched rooms
                    if ((LiveNotifyMessageFrequencyManager.continuousWatchCount - 1) % rule.continuousRoomCount == 0) {
                        continuousQuota = rule.continuousQuotaCount;
                    }
                    rule.continuousQuota = continuousQuota;
                }
            }
        }
        NotifyFrequencyControl.reportQuotaEvent("update_continuous_room_quota", this, roomId);
    }
}
