/*
 * Builds a fixed eight-entry map from resolution slots to keys.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.Resolution;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class ResolutionMapBuilder {
    /**
     * The arguments map in order to res_1, res_2, res_3_main, res_3, res_4, res_5_main, res_5 and
     * res_6. The third argument goes to res_3_main and the fourth to res_3. Passing null as the
     * third argument throws NullPointerException at res_3_main. The returned map cannot be
     * modified.
     */
    public static Map<String, Resolution> buildResolutionMap(Resolution resolution, Resolution resolution2, Resolution resolution3, Resolution resolution4, Resolution resolution5, Resolution resolution6, Resolution resolution7, Resolution resolution8) {
        Map.Entry<String, Resolution>[] entries = new Map.Entry[8];
        entries[0] = new AbstractMap.SimpleEntry<>("res_1", resolution);
        entries[1] = new AbstractMap.SimpleEntry<>("res_2", resolution2);
        entries[2] = new AbstractMap.SimpleEntry<>("res_3_main", resolution3);
        entries[3] = new AbstractMap.SimpleEntry<>("res_3", resolution4);
        entries[4] = new AbstractMap.SimpleEntry<>("res_4", resolution5);
        entries[5] = new AbstractMap.SimpleEntry<>("res_5_main", resolution6);
        entries[6] = new AbstractMap.SimpleEntry<>("res_5", resolution7);
        entries[7] = new AbstractMap.SimpleEntry<>("res_6", resolution8);
        HashMap<String, Resolution> map = new HashMap<>(8);
        int i = 0;
        // Null keys or values and duplicate keys are rejected
        do {
            Map.Entry<String, Resolution> entry = entries[i];
            String key = entry.getKey();
            Objects.requireNonNull(key);
            Resolution value = entry.getValue();
            Objects.requireNonNull(value);
            // The keys above are all distinct, so this check only fires if the key list is edited.
            if (map.put(key, value) != null) {
                throw new IllegalArgumentException("duplicate key: " + key);
            }
        } while (++i < 8);
        return Collections.unmodifiableMap(map);
    }
}
