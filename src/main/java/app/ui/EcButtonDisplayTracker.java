/*
 * Keeps per-button display state in memory, keyed by the config keys of the bottom-button setting.
 * The constructor loads each key's last show time and show count from Keva storage. Between those
 * two reads it applies a daily reset, so a count from an earlier day starts at zero. The reset
 * clears both the in-memory count and the stored one.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.fyp.affiliate.button.settings.EcButtonConfig;
import com.ss.android.ugc.aweme.ecommerce.fyp.affiliate.button.settings.EcButtonConfigSetting;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class EcButtonDisplayTracker {
    /**
     * Show count for each button key, reset to 0 when the last show was not today.
     */
    public final Map<String, Integer> showCounts;
    public final Map<String, List<Long>> showTimeHistory;
    /**
     * Last show time for each key, in epoch milliseconds; 0 means never shown.
     */
    public final Map<String, Long> lastShowTimes;

    public EcButtonDisplayTracker() {
        this.lastShowTimes = new LinkedHashMap<>();
        this.showCounts = new LinkedHashMap<>();
        this.showTimeHistory = new LinkedHashMap<>();
        
        EcButtonConfigSetting configSetting = EcButtonConfigProvider.getConfigSetting();
        
        Map<String, EcButtonConfig> map = configSetting.configs;
        // With no config map, all three maps stay empty.
        if (map != null) {
            
            Set<String> keySet = map.keySet();
            if (keySet != null) {
                
                for (Object obj : keySet) {
                    String str = (String) obj;
                    Map<String, Long> map2 = this.lastShowTimes;
                    BottomButtonStrategy bottomButtonStrategy = BottomButtonStrategy.instance;
                    // The last show time must be loaded before resetDailyCount, which reads it
                    // from this map.
                    map2.put(str, Long.valueOf(BottomButtonStrategy.getKeva().getLong(BottomButtonStrategy.buildKey(str, "key_last_show_time"), 0L)));
                    resetDailyCount(str);
                    // Read after the reset, so a count that was just cleared in storage loads as
                    // 0.
                    this.showCounts.put(str, Integer.valueOf(BottomButtonStrategy.getKeva().getInt(BottomButtonStrategy.buildKey(str, "key_show_count"), 0)));
                }
            }
        }
    }

    /**
     * Clears the key's show count when its last show time falls outside today's local midnight to
     * 23:59:59.999 window.
     */
    public final void resetDailyCount(String key) {
        Object obj = this.lastShowTimes.get(key);
        // A key missing from the map gets Long.MAX_VALUE, which lies after today's end and so
        // forces a reset.
        long longValue2 = obj != null ? ((Number) obj).longValue() : Long.MAX_VALUE;
        // A time of 0 or less means never shown, so there is no count to reset.
        if (longValue2 <= 0) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        // Calendar fields 11 to 14 are hour-of-day, minute, second and millisecond; zeroing them
        // gives today's local midnight.
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(14, 0);
        long startTime = calendar.getTime().getTime();
        Calendar calendar2 = Calendar.getInstance();
        calendar2.set(11, 23);
        calendar2.set(12, 59);
        calendar2.set(13, 59);
        calendar2.set(14, 999);
        long endTime = calendar2.getTime().getTime();
        
        // last show was not today: reset the daily show count
        if (longValue2 < startTime || longValue2 > endTime) {
            this.showCounts.put(key, 0);
            BottomButtonStrategy bottomButtonStrategy = BottomButtonStrategy.instance;
            BottomButtonStrategy.getKeva().storeInt(BottomButtonStrategy.buildKey(key, "key_show_count"), 0);
        }
    }
}
