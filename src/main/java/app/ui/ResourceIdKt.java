/*
 * Reads the resource_id parameter from a resource node's biz_res_id extra. The text after the
 * index found for '?' is split with '&' as separator, and each piece with '='. Values are
 * URL-decoded into a map.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.ies.nle.editor_jni.NLEResourceNode;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.text.a0;

public final class ResourceIdKt {
    public static final String parseResourceId(String str) {
        Map map;
        if (!(str == null || str.length() == 0)) {
            int index = a0.LJJIJLIJ(str, '?', 0, false, 6);
            // An index of -1 gives an empty map, so the method returns null.
            if (index == -1) {
                map = MapUtilsKt.emptyMap();
            } else {
                List<String> parts = a0.LJJLI(str.substring(index + 1), new String[]{"&"}, 0, 6);
                Map linkedHashMap = new LinkedHashMap();
                for (String str2 : parts) {
                    List keyValue = a0.LJJLI(str2, new String[]{"="}, 0, 6);
                    // Only pieces that give exactly two parts are kept; for a repeated key the
                    // last value wins.
                    if (keyValue.size() == 2) {
                        // The single-argument decode uses the platform default charset and turns
                        // '+' into a space.
                        linkedHashMap.put(ListProtector.get(keyValue, 0), URLDecoder.decode((String) ListProtector.get(keyValue, 1)));
                    }
                }
                map = linkedHashMap;
            }
            return (String) map.get("resource_id");
        } else {
            return null;
        }
    }

    public static final String getResourceId(NLEResourceNode nLEResourceNode) {
        String str = null;
        if (nLEResourceNode != null) {
            str = nLEResourceNode.getExtra("biz_res_id");
        }
        // A null node or empty extra returns an empty string, while an extra without resource_id
        // returns null from parseResourceId.
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        return parseResourceId(str);
    }
}
