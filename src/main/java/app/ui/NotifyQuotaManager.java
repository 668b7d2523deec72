/*
 * Enforces notification quotas for one user type, with one rule per component_biz_scene key.
 * Configs are queued by updateQuotaConfig and merged into ruleMap by resolvePendingQuota, which
 * checkQuota and decreaseQuota call first. checkQuota tests the room, early-window, gap-slot and
 * subclass extra quotas in that order and stops at the first one that is exhausted. decreaseQuota
 * charges the same quotas and queues a NotifyRecord for flushing. initEarlyQuota stamps a room's
 * start time and refills the early quotas, and clearRoom drops per-room state. Throughout, -1
 * means unlimited.
 */
package app.ui;

import android.os.SystemClock;

import com.bytedance.android.livesdk.livesetting.roomfunction.LiveEffectNotifyMockEnabledSetting;
import com.bytedance.android.livesdkapi.depend.model.live.NotifyFCConfig;
import com.bytedance.android.livesdkapi.depend.model.live.NotifyPublicCommonParams;
import com.bytedance.android.livesdkapi.depend.model.live.NotifyQuota;
import com.bytedance.android.livesdkapi.depend.model.live.NotifyRecord;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class NotifyQuotaManager<T extends QuotaRule> {
    /**
     * Uptime stamp per room, set by initEarlyQuota, that marks the start of the early window.
     */
    public final Map<Long, Long> lastNotifyTimes;
    /**
     * Keyed by update level, so a newer config at the same level replaces the queued one before it
     * is merged.
     */
    public final ConcurrentHashMap<Integer, ConfigData> pendingConfigs;
    /**
     * Null until the first merge, and checkQuota reports QUOTA_MAPPING_NOT_INITIALIZED while it
     * stays null.
     */
    public Map<String, T> ruleMap;
    /**
     * Configs with user type 0 apply to every manager, and updateQuotaConfig names 1 anchor and 2
     * viewer.
     */
    public final int userType;

    /**
     * Builds the replacement rule for a key, given the rule it replaces, which is null the first
     * time.
     */
    public abstract T createRule(T oldRule, int component, int biz, int scene, NotifyQuota notifyQuota, int updateLevel, long roomId);

    public NotifyQuotaManager(int userType) {
        this.userType = userType;
        this.pendingConfigs = new ConcurrentHashMap<>();
        this.lastNotifyTimes = new LinkedHashMap<>();
    }

    /**
     * Entries under the key 0 default are left in place unless roomId itself is 0.
     */
    public void clearRoom(long roomId) {
        this.lastNotifyTimes.remove(Long.valueOf(roomId));
        Map<String, T> map = this.ruleMap;
        if (map != null) {
            for (Map.Entry<String, T> entry : map.entrySet()) {
                entry.getValue().roomQuota.remove(Long.valueOf(roomId));
            }
        }
        // Queued configs for this room are dropped too, so they cannot restore the room's quota
        // later.
        Iterator<Map.Entry<Integer, ConfigData>> it = this.pendingConfigs.entrySet().iterator();
        while (it.hasNext()) {
            ConfigData configValue = it.next().getValue();
            if (configValue.roomId == roomId) {
                it.remove();
            }
        }
    }

    /**
     * By default there is no extra quota, which lets checkQuota treat the rule as exempt on this
     * stage.
     */
    public ConflictCheck checkExtraQuota(QuotaRule rule) {
        return new QuotaReasonResult(CheckStage.QUOTA_CHECK_EXEMPTED);
    }

    public boolean hasExtraQuota(QuotaRule rule) {
        return false;
    }

    public final void decreaseQuota(int component, int biz, int scene, long roomId) {
        Long defaultQuota;
        resolvePendingQuota(roomId);
        Map<String, T> map = this.ruleMap;
        if (map != null) {
            QuotaRule rule = findRule(map, component, biz, scene);
            boolean consumed = false;
            if (rule == null) {
                // Without a rule nothing is charged, recorded or reported.
                return;
            }
            Long quota = rule.roomQuota.get(Long.valueOf(roomId));
            long remaining = quota != null ? quota.longValue() : -1;
            // A missing room entry reads as -1, and only then does the charge fall back to the
            // key 0 default.
            if (quota == null && (defaultQuota = rule.roomQuota.get(0L)) != null && defaultQuota.longValue() > 0) {
                // Clamped at zero, so the shared default never drops to -1, which would mean
                // unlimited.
                rule.roomQuota.put(0L, Long.valueOf(Math.max(defaultQuota.longValue() - 1, 0)));
                consumed = true;
            } else if (remaining > 0) {
                Map<Long, Long> roomQuota = rule.roomQuota;
                Long key = Long.valueOf(roomId);
                roomQuota.put(key, Long.valueOf(Math.max(remaining - 1, 0)));
                consumed = true;
            }
            // earlyDurationMs of 0 or less disables the window. With a window of 10000, a stamp at
            // 5000 and a current time of 12000, the elapsed 7000 is inside the window, so an
            // earlyQuota of 2 becomes 1.
            if (rule.earlyDurationMs > 0) {
                long uptimeMillis = SystemClock.uptimeMillis();
                Long lastTime = this.lastNotifyTimes.get(Long.valueOf(roomId));
                // A room without a stamp counts from uptime 0.
                if (uptimeMillis - (lastTime != null ? lastTime.longValue() : 0) < rule.earlyDurationMs && rule.earlyQuota > 0) {
                    rule.earlyQuota = Math.max(rule.earlyQuota - 1, 0);
                    consumed = true;
                }
            }
            if (rule.gapMs > 0) {
                long uptimeMillis2 = SystemClock.uptimeMillis();
                // A new slot starts after gapMs has passed. With gapMs 60000, a slot started at 0
                // and a current time of 61000, gapQuota refills to gapQuotaCount and is stamped
                // 61000, then one unit is charged below.
                if (uptimeMillis2 - rule.lastSlotNotifyTs > rule.gapMs) {
                    rule.gapQuota = rule.gapQuotaCount;
                    rule.lastSlotNotifyTs = uptimeMillis2;
                }
                if (rule.gapQuota > 0) {
                    rule.gapQuota = Math.max(rule.gapQuota - 1, 0);
                    consumed = true;
                }
            }
            // hasExtraQuota is called first, so the subclass quota is charged on every call even
            // when another quota was consumed.
            if (hasExtraQuota(rule) || consumed) {
                NotifyRecord record = new NotifyRecord();
                NotifyPublicCommonParams params = new NotifyPublicCommonParams();
                params.component = component;
                params.biz = biz;
                params.scene = scene;
                params.userType = this.userType;
                record.publicCommonParams = params;
                record.roomId = String.valueOf(roomId);
                // The timestamp is in epoch seconds, unlike the uptime milliseconds used for the
                // windows.
                record.ts = System.currentTimeMillis() / 1000;
                LiveNotifyMessageFrequencyManager.pendingRecords.add(record);
                LiveNotifyMessageFrequencyManager.checkAndFlush();
            }
            NotifyFrequencyControl.reportQuotaEvent("decrease_quota", this, roomId);
        }
    }

    /**
     * Every rule's early quota is refilled, not only the rules used in this room.
     */
    public void initEarlyQuota(long roomId) {
        this.lastNotifyTimes.put(Long.valueOf(roomId), Long.valueOf(SystemClock.uptimeMillis()));
        Map<String, T> map = this.ruleMap;
        if (map != null) {
            Iterator<Map.Entry<String, T>> it = map.entrySet().iterator();
            while (it != null && it.hasNext()) {
                Map.Entry<String, T> next = it.next();
                next.getValue().earlyQuota = next.getValue().earlyQuotaCount;
            }
        }
        NotifyFrequencyControl.reportQuotaEvent("init_early_quota", this, roomId);
    }

    public final ConflictCheck checkQuota(int component, int biz, int scene, long roomId) {
        resolvePendingQuota(roomId);
        Map<String, T> map = this.ruleMap;
        if (map == null) {
            return new QuotaReasonResult(CheckStage.QUOTA_MAPPING_NOT_INITIALIZED);
        }
        QuotaRule rule = findRule(map, component, biz, scene);
        if (rule == null) {
            return new QuotaReasonResult(CheckStage.QUOTA_NOT_CONFIGURED);
        }
        // The same lookup as decreaseQuota: the room's own entry, then the key 0 default, else -1.
        Long quota = rule.roomQuota.get(Long.valueOf(roomId));
        long remaining = -1;
        if (quota == null) {
            Long defaultQuota = rule.roomQuota.get(0L);
            if (defaultQuota != null) {
                remaining = defaultQuota.longValue();
            }
        } else {
            remaining = quota.longValue();
        }
        // Stays true while none of the checked quotas is limited
        boolean unlimited = true;
        if (remaining == 0) {
            // An exhausted room quota stops the check before the early and gap quotas are looked
            // at.
            return new ConflictCheck(1, null, 12);
        }
        if (remaining > 0) {
            unlimited = false;
        }
        if (rule.earlyDurationMs > 0) {
            long uptimeMillis = SystemClock.uptimeMillis();
            Long lastTime = this.lastNotifyTimes.get(Long.valueOf(roomId));
            // The early quota is tested only inside the window, so outside it an earlyQuota of 0
            // does not block.
            if (uptimeMillis - (lastTime != null ? lastTime.longValue() : 0) < rule.earlyDurationMs) {
                if (rule.earlyQuota == 0) {
                    return new ConflictCheck(2, null, 12);
                }
                if (rule.earlyQuota > 0) {
                    unlimited = false;
                }
            }
        }
        if (rule.gapMs > 0) {
            // When the slot has expired, gapQuotaCount is tested rather than the stale gapQuota,
            // because decreaseQuota would refill to that count before charging.
            if (SystemClock.uptimeMillis() - rule.lastSlotNotifyTs > rule.gapMs) {
                if (rule.gapQuotaCount == 0) {
                    return new ConflictCheck(4, null, 12);
                }
                if (rule.gapQuotaCount > 0) {
                    unlimited = false;
                }
            } else if (rule.gapQuota == 0) {
                return new ConflictCheck(4, null, 12);
            } else if (rule.gapQuota > 0) {
                unlimited = false;
            }
        }
        ConflictCheck extraCheck = checkExtraQuota(rule);
        // An unmatched extra check is a block from the subclass, returned as is.
        if (!extraCheck.matched) {
            return extraCheck;
        }
        // The check passes when the extra stage passed or any quota is limited. It is reported
        // exempt only when every quota is unlimited and the extra stage is exempt.
        if (extraCheck.checkStage != CheckStage.QUOTA_CHECK_EXEMPTED || !unlimited) {
            return new QuotaReasonResult(CheckStage.ALL_CHECK_PASSED);
        }
        return new QuotaReasonResult(CheckStage.QUOTA_CHECK_EXEMPTED);
    }

    /**
     * Merges every queued config into ruleMap, removing each one merged. Does nothing when the queue
     * is empty.
     */
    public final void resolvePendingQuota(long roomId) {
        if (!this.pendingConfigs.isEmpty()) {
            for (Map.Entry<Integer, ConfigData> entry : this.pendingConfigs.entrySet()) {
                ConfigData value = entry.getValue();
                // remove(key, value) deletes only if the level still maps to this config, so a
                // config queued concurrently under the same level stays for the next call. The
                // ConcurrentHashMap iterator tolerates the removal.
                this.pendingConfigs.remove(entry.getKey(), value);
                int updateLevel = entry.getKey().intValue();
                Map<String, T> map = this.ruleMap;
                if (map == null) {
                    map = new LinkedHashMap<>();
                    this.ruleMap = map;
                }
                List<NotifyQuota> quotaList = value.config.quotaList;
                if (quotaList != null) {
                    for (NotifyQuota notifyQuota : quotaList) {
                        NotifyPublicCommonParams publicCommonParams = notifyQuota.publicCommonParams;
                        if (publicCommonParams != null) {
                            String key = buildKey(publicCommonParams.component, publicCommonParams.biz, publicCommonParams.scene);
                            int quotaUserType = publicCommonParams.userType;
                            // Entries with a user type that belongs to another manager are
                            // skipped.
                            if (quotaUserType == this.userType || quotaUserType == 0) {
                                // The current rule is passed in, so counts already used carry over
                                // into its replacement.
                                map.put(key, createRule(map.get(key), publicCommonParams.component, publicCommonParams.biz, publicCommonParams.scene, notifyQuota, updateLevel, value.roomId));
                            }
                        }
                    }
                }
            }
            NotifyFrequencyControl.reportQuotaEvent("resolve_quota_data", this, roomId);
        }
    }

    /**
     * Falls back from the exact key to scene 0, then to biz 0 and scene 0. For 5, 7 and 9 it tries
     * 5_7_9, then 5_7_0, then 5_0_0, and returns null if none exists.
     */
    public static QuotaRule findRule(Map<String, ? extends QuotaRule> map, int component, int biz, int scene) {
        QuotaRule rule = map.get(buildKey(component, biz, scene));
        if (rule == null && (rule = map.get(buildKey(component, biz, 0))) == null) {
            rule = map.get(buildKey(component, 0, 0));
        }
        return rule;
    }

    public final void updateQuotaConfig(NotifyFCConfig notifyFCConfig, int updateLevel, long roomId) {
        try {
            if (notifyFCConfig != null) {
                // A null config queues nothing, but the monitoring event below is still built.
                this.pendingConfigs.put(Integer.valueOf(updateLevel), new ConfigData(notifyFCConfig, roomId));
            }
            JSONObject result = new JSONObject();
            String userTypeName = "unknown";
            // Update levels 0 to 3 read none, config, room and sync, and any other level reads
            // unknown.
            String updateLevelName = updateLevel != 0 ? updateLevel != 1 ? updateLevel != 2 ? updateLevel != 3 ? "unknown" : "sync" : "room" : "config" : "none";
            result.put("update_level", updateLevelName);
            int type = this.userType;
            if (type != 0) {
                if (type == 1) {
                    userTypeName = "anchor";
                } else if (type == 2) {
                    userTypeName = "viewer";
                }
            } else {
                userTypeName = "all";
            }
            result.put("user_type", userTypeName);
            // The config is serialized with Gson and parsed back into the type given by
            // ConfigJsonTypeToken for the event payload.
            result.put("config", notifyFCConfig != null
                    ? GsonProtectorUtils.fromJson(GsonHolder.getGson(), GsonProtectorUtils.toJson(GsonHolder.getGson(), notifyFCConfig),
                    new ConfigJsonTypeToken().getType()) : null);
            // The event is sent only in the test environment or when the mock setting is enabled.
            if (NotifyFrequencyControl.IS_TEST_ENV || LiveEffectNotifyMockEnabledSetting.enable()) {
                String eventName = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("ttlive_effect_notify_frequency_control_")
                        .append("update_quota_config"));
                result.put("action", "update_quota_config");
                MonitorUtils.monitorEvent(0, eventName, result);
            }
        } catch (JSONException e) {
            // The JSONException is rethrown unchecked, since this method declares no exceptions.
            throw sneakyThrow(e);
        }
    }

    public static String buildKey(int component, int biz, int scene) {
        // The key has the form component_biz_scene, for example 5_7_0.
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(component).append('_').append(biz).append('_').append(scene));
    }

    /**
     * Units already used survive a config change. An old quota of 2 out of 5 with a new count of 4
     * gives max(0, 2 + 4 - 5) = 1, and a new count of 2 gives 0. With no old rule, or with -1 on
     * either side, the new count is used as is.
     */
    public static long carryOverQuota(long newCount, Long oldQuota, Long oldCount) {
        return (oldQuota == null || oldCount == null || newCount == -1 || oldQuota.longValue() == -1 || oldCount.longValue() == -1) ? newCount : Math.max(0, (oldQuota.longValue() + newCount) - oldCount.longValue());
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // The cast to E is erased, so the original exception propagates without a wrapper.
        throw (E) thrown;
    }
}
