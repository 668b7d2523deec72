/*
 * Builds a map from POI bubble type to icon out of the poi_social_bubble_anchors setting array,
 * read on each call. A missing setting gives an empty map.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.poi.experiment.PoiBubbleConfig;

import java.util.HashMap;
import java.util.Map;

public final class PoiBubbleConfigs {
    public static final PoiBubbleConfigs INSTANCE = new PoiBubbleConfigs();

    public static Map loadBubbleIcons() {
        PoiBubbleConfig[] poiBubbleConfigArr = (PoiBubbleConfig[]) SettingsManager.getInstance().getValue("poi_social_bubble_anchors", PoiBubbleConfig[].class, null);
        HashMap hashMap = new HashMap();
        if (poiBubbleConfigArr != null) {
            for (PoiBubbleConfig poiBubbleConfig : poiBubbleConfigArr) {
                // A repeated type keeps the icon of its last entry in the array.
                hashMap.put(poiBubbleConfig.type, poiBubbleConfig.icon);
            }
        }
        return hashMap;
    }
}
