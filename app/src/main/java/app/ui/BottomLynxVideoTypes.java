/*
 * Builds a lookup of supported video type codes once, when the class loads, from the setting
 * bottom_lynx_support_video_type. Each code maps to true. The array {0} stands in when the setting
 * is absent.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class BottomLynxVideoTypes {
    public static final Map<Integer, Boolean> SUPPORTED_VIDEO_TYPES;

    static {
        int[] iArr = {0};
        int[] iArr2 = SettingsManager.getInstance().getValue("bottom_lynx_support_video_type", int[].class, iArr);
        if (iArr2 != null) {
            iArr = iArr2;
        }
        HashMap<Integer, Boolean> map = new LinkedHashMap<>();
        int length = iArr.length;
        // Duplicate codes collapse into one key, and key order follows the array. An empty array
        // from the setting leaves the map empty.
        for (int i = 0; i != length; i++) {
            map.put(iArr[i], Boolean.TRUE);
        }
        SUPPORTED_VIDEO_TYPES = map;
    }
}
