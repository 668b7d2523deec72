/*
 * Builds ExposureRecord3 items from a key, a value and an extra map, always leaving the first
 * constructor argument null.
 */
package app.ui;

import java.util.Collections;
import java.util.Map;

public final class BottomLabelItemFactory {
    public static ExposureRecord3 create(String key, String value, Map extra) {
        // A null or empty key gives a null list, so null and "" act the same; any other key
        // becomes an immutable one-element list.
        if (key == null || key.length() == 0) {
            return new ExposureRecord3(null, null, value, extra);
        }
        return new ExposureRecord3(null, Collections.singletonList(key), value, extra);
    }
}
