/*
 * Loads each bottom-button key's last show time and non-click count from Keva storage into memory.
 * The keys come from the common button setting. Nothing is reset here, unlike the display tracker;
 * the stored values are taken as they are.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.fyp.affiliate.button.settings.EcButtonConfig;
import com.ss.android.ugc.aweme.ecommerce.fyp.affiliate.button.settings.EcButtonConfigSetting;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class EcButtonNonClickTracker {
    public final Map<String, Integer> nonClickCounts;
    public final Map<String, Long> lastShowTimes;

    public EcButtonNonClickTracker() {
        this.lastShowTimes = new LinkedHashMap<>();
        this.nonClickCounts = new LinkedHashMap<>();
        
        EcButtonConfigSetting configSetting = EcButtonConfigProvider.getConfigSetting();
        
        Map<String, EcButtonConfig> map = configSetting.configs;
        // With no config map both maps stay empty; a key with nothing stored loads as 0.
        if (map != null) {
            
            Set<String> keySet = map.keySet();
            if (keySet != null) {
                for (Object obj : keySet) {
                    String str = (String) obj;
                    Map<String, Long> map2 = this.lastShowTimes;
                    BottomButtonStrategy bottomButtonStrategy = BottomButtonStrategy.instance;
                    map2.put(str, Long.valueOf(BottomButtonStrategy.getKeva().getLong(BottomButtonStrategy.buildKey(str, "key_last_show_time"), 0L)));
                    this.nonClickCounts.put(str, Integer.valueOf(BottomButtonStrategy.getKeva().getInt(BottomButtonStrategy.buildKey(str, "key_non_click_count"), 0)));
                }
            }
        }
    }
}
