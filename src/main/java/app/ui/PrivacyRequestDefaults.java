/*
 * Applies defaults from the i2 bit flags before calling updateRecord. For example, i2 = 12
 * replaces map with an empty map and sends PrivacyTagConfig.tagKey, while i2 = 0 keeps map and
 * sends a null tag.
 */
package app.ui;

import java.util.Map;

public final class PrivacyRequestDefaults {
    public static TimerObservable requestWithDefaults$default(RestrictionApi restrictionApi, String str, int i, Map map, int i2) {
        if ((i2 & 4) != 0) {
            map = MapUtils5.emptyMap();
        }
        String tag;
        if ((i2 & 8) != 0) {
            RestrictionApi.INSTANCE.getClass();
            tag = PrivacyTagConfig.tagKey;
        } else {
            tag = null;
        }
        return restrictionApi.updateRecord(str, i, map, tag);
    }
}
