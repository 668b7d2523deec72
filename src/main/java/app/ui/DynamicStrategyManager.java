/*
 * Holds static state for dynamic strategies and answers switch queries from it. parseChildSwitch
 * turns JSON into a DynamicChildSwitch; childSwitches maps a type to its switch. checkRegisterDay
 * turns a first timestamp into whole days elapsed, and within the day limit it sends a usage event
 * and runs a callback. resolveSwitchStatus answers with the first strategy whose register-day
 * limit covers the given day count.
 */
package app.ui;

import lambdas.MergedComparator;

import com.bytedance.android.livesdk.broadcast.dynamic.DynamicChildSwitch;
import com.bytedance.android.livesdk.broadcast.dynamic.DynamicStrategy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DynamicStrategyManager {
    public static final Map<Integer, DynamicChildSwitch> childSwitches = new HashMap<>();
    public static long enabledUntil;
    public static boolean enabled;
    public static boolean forcedEnabled;
    public static long anchorId = -1L;
    /**
     * -1 stops checkRegisterDay from reporting; 0 is reported with is_use false, and any other id
     * with is_use true.
     */
    public static int strategyId = -1;
    /**
     * -2 until checkRegisterDay runs with a positive timestamp; after that it holds the whole days
     * elapsed.
     */
    public static int registerDay = -2;
    /**
     * -2 keeps hasFirstTimestamp false until a positive timestamp is stored.
     */
    public static long firstTimestamp = -2L;
    /**
     * Inclusive upper bound on the day count for reporting; at its default of 0, only day 0
     * qualifies.
     */
    public static int registerDayLimit;

    public static DynamicChildSwitch parseChildSwitch(JSONObject jSONObject) {
        try {
            // Keeps the JSONException handler valid for the compiler.
            if (false) {
                throw (JSONException) null;
            }
            // A name, an id and a non-empty strategy array are all required; if any is missing,
            // null is returned.
            String name = jSONObject.optString("name", "");
            if (name.length() == 0) {
                return null;
            }
            int id = jSONObject.optInt("id", -1);
            if (id == -1) {
                return null;
            }
            ArrayList strategies = new ArrayList();
            JSONArray strategyArray = jSONObject.optJSONArray("strategy");
            if (strategyArray == null || strategyArray.length() == 0) {
                return null;
            }
            int length = strategyArray.length();
            for (int i = 0; i < length; i++) {
                // Non-object entries are skipped, so the list may end up empty. Missing keys
                // default to status -1, no register limit, priority 0 and rehearsal time 30.
                JSONObject item = strategyArray.optJSONObject(i);
                if (item != null) {
                    strategies.add(new DynamicStrategy(item.optInt("status", -1), item.optInt("register_time_limit", Integer.MAX_VALUE), item.optInt("priority", 0), item.optInt("rehearsal_time", 30)));
                }
            }
            // This order matters, because resolveSwitchStatus takes the first matching strategy.
            if (strategies.size() > 1) {
                ListSorter2.sort(strategies, new MergedComparator(8));
            }
            return new DynamicChildSwitch(name, id, strategies);
        } catch (JSONException e) {
            ViewUtils5.reportException(e);
            return null;
        }
    }

    public static void checkRegisterDay(long timestamp, Function0 function0) {
        Logger26.log("test_lzk_dynamic_GameStartLiveDynamicStrategyManager", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("firsttimestamp, ").append(timestamp)));
        if (timestamp <= 0) {
            return;
        }
        // The timestamp is in seconds. Because toDays truncates, 90,000 seconds ago gives 1 day,
        // and a timestamp less than a day in the future gives 0.
        long elapsedSeconds = System.currentTimeMillis() / 1000 - timestamp;
        int days = (int) TimeUnit.SECONDS.toDays(elapsedSeconds);
        // Both fields are stored even when the day count falls outside the limit.
        firstTimestamp = timestamp;
        Logger26.log("test_lzk_dynamic_GameStartLiveDynamicStrategyManager", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("catch GameRoomCreateInfoChannel registerDay: ").append(days)));
        registerDay = days;
        if (days >= 0 && days <= registerDayLimit) {
            int currentStrategyId = strategyId;
            if (currentStrategyId != -1) {
                boolean isUse = currentStrategyId != 0;
                EventLogBuilder event = LiveEventFactory.createEvent("use_game_live_dynamic_strategy");
                event.putValue(strategyId, "dynamic_strategy_id");
                event.putValue(isUse, "is_use");
                event.putValue(registerDay, "live_day");
                event.putValue(anchorId, "anchor_id");
                event.send();
                // The callback runs only after the event is sent, and only when the day count is
                // in range and a strategy id is known.
                function0.invoke();
            }
        }
    }

    public static boolean hasFirstTimestamp() {
        if (firstTimestamp > 0) {
            return true;
        }
        return false;
    }

    public static boolean isEnabled() {
        // Example: enabled true, enabledUntil 5 and forcedEnabled false gives false; setting
        // enabledUntil to 0 or forcedEnabled to true gives true.
        if (!enabled || (enabledUntil != 0 && !forcedEnabled)) {
            return false;
        }
        return true;
    }

    public static boolean resolveSwitchStatus(int type, int registerDays, boolean defaultStatus) {
        DynamicChildSwitch dynamicChildSwitch;
        boolean switchOn = false;
        if (isEnabled()) {
            Map<Integer, DynamicChildSwitch> map = childSwitches;
            // Unknown types, negative day counts or a null switch fall through to defaultStatus.
            if (map.containsKey(Integer.valueOf(type)) && registerDays >= 0 && (dynamicChildSwitch = map.get(Integer.valueOf(type))) != null) {
                List<DynamicStrategy> list = dynamicChildSwitch.mStrategyList;
                if (list != null) {
                    for (DynamicStrategy dynamicStrategy : list) {
                        // Example: registerDays 5 over limits [3, 10] skips 3 and uses 10. There,
                        // status -1 returns defaultStatus, 1 returns true, and any other value
                        // returns false.
                        if (registerDays <= dynamicStrategy.mRegisterTimeLimit) {
                            if (dynamicStrategy.mSwitchStatus == -1) {
                                Logger26.log("test_lzk_dynamic_GameStartLiveDynamicStrategyManager", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("type: ").append(type).append(" status: ").append(defaultStatus)));
                                return defaultStatus;
                            }
                            StringBuilder append = StringBuilderUtils.newBuilder().append("type: ").append(type).append(" status: ");
                            if (dynamicStrategy.mSwitchStatus == 1) {
                                switchOn = true;
                            }
                            Logger26.log("test_lzk_dynamic_GameStartLiveDynamicStrategyManager", StringBuilderUtils.build(append.append(switchOn)));
                            if (dynamicStrategy.mSwitchStatus == 1) {
                                return true;
                            }
                            return false;
                        }
                    }
                }
            }
            Logger26.log("test_lzk_dynamic_GameStartLiveDynamicStrategyManager", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("type: ").append(type).append(" status: ").append(defaultStatus)));
            return defaultStatus;
        }
        // When the manager is disabled, the default is returned without logging.
        return defaultStatus;
    }
}
