/*
 * Intercepts enqueued pushes for users who saw many pushes but clicked few. It reads per-user
 * LowConsumptionData from the store. Unless the last hit falls inside the avoid window, it trims
 * the show and click timestamps to the check range, decides a new hit from the thresholds and
 * saves the data back. A hit returns reason "5" with the click count.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.common.setting.ActivityStatusInAppPushCTROptConfig;
import com.ss.android.ugc.aweme.im.saas.host.impl.im.intercept.LowConsumptionData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class LowConsumptionInterceptor implements MessageInterceptor4 {
    @Override
    public final InterceptResult2 intercept(String uid, InterceptType type) {
        // Only the INTERCEPT_ENQUEUE type is evaluated; every other type passes unchanged.
        if (type != InterceptType.INTERCEPT_ENQUEUE) {
            return new InterceptResult2();
        }
        LowConsumptionStore currentStore = InterceptStoreProvider.getStore().get();
        if (currentStore != null) {
            LowConsumptionData data = currentStore.currentData();
            // currentData resets the data to the configured version, so a configured version of 0
            // or below turns the strategy off.
            if (data.lowConsumptionStrategyVersion > 0L) {
                long todayStart = LowConsumptionStore.todayStartMillis();
                // Milliseconds from the last hit to today's midnight. With an avoid period of 3
                // days, a hit stamped two midnights ago gives 2 x 86400000, which is below 3 x
                // 86400000, so hit stays true and the block below is skipped.
                long sinceHit = todayStart - data.hitLowConsumptionTimestamp;
                boolean hit = true;
                // Inside the avoid period after the last hit the push is intercepted without re-evaluating
                if (todayStart <= 0L || sinceHit <= 0L || sinceHit >= currentStore.config.lowConsumptionAvoidDays * 86400000L) {
                    long todayStartMillis = LowConsumptionStore.todayStartMillis();
                    List<Long> list = data.showTimestamps;
                    ArrayList arrayList = new ArrayList<>();
                    for (Object obj : list) {
                        long longValue = todayStartMillis - ((Number) obj).longValue();
                        // Keeps only events before today's midnight that are no more than the
                        // check range of days old. With a range of 3, a show at 18:00 yesterday (6
                        // hours back) stays, while one from today has a negative difference and is
                        // dropped.
                        if (longValue > 0L && longValue <= currentStore.config.lowConsumptionCheckDayRange * 86400000L) {
                            arrayList.add(obj);
                        }
                    }
                    // The trimmed list replaces the stored one, so dropped entries are also lost
                    // when the data is saved.
                    data.showTimestamps = arrayList;
                    List<Long> list2 = data.clickTimestamps;
                    ArrayList arrayList2 = new ArrayList<>();
                    for (Object obj2 : list2) {
                        long longValue2 = todayStartMillis - ((Number) obj2).longValue();
                        if (longValue2 > 0L && longValue2 <= currentStore.config.lowConsumptionCheckDayRange * 86400000L) {
                            arrayList2.add(obj2);
                        }
                    }
                    data.clickTimestamps = arrayList2;
                    int size = data.showTimestamps.size();
                    int size2 = data.clickTimestamps.size();
                    ActivityStatusInAppPushCTROptConfig config = currentStore.config;
                    // A hit needs at least the show threshold of shows and fewer clicks than the
                    // click threshold. With both thresholds at 3, 4 shows and 2 clicks is a hit,
                    // while 4 shows and 3 clicks is not.
                    if (size >= config.lowConsumptionShowThresholdTimes && size2 < config.lowConsumptionClickThresholdTimes) {
                        // The hit is stamped at today's midnight, which is the point the avoid
                        // window is measured from.
                        data.hitLowConsumptionTimestamp = LowConsumptionStore.todayStartMillis();
                    } else {
                        hit = false;
                    }
                    // The data is saved whether or not it hit, so the trimmed lists persist;
                    // saveData ignores data whose version no longer matches the config.
                    currentStore.saveData(data);
                }
                if (hit) {
                    ParamsBuilder6 paramsBuilder6 = new ParamsBuilder6<>();
                    paramsBuilder6.put("intercept_reason", "5");
                    LowConsumptionStore currentStore2 = InterceptStoreProvider.getStore().get();
                    // The click count is read again through the store, giving 0 if the store is
                    // gone.
                    paramsBuilder6.put("last_x_consumption_times",
                            String.valueOf(currentStore2 != null ? currentStore2.currentData().clickTimestamps.size() : 0));
                    Map map = paramsBuilder6.build();
                    return new InterceptResult2(true, map);
                }
            }
        }
        return new InterceptResult2();
    }
}
