/*
 * Builds a PerfErrorEvent from a code and a string map; without a map it passes an empty
 * insertion-ordered LinkedHashMap.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class StringMapBundle extends PerfErrorEvent {
    public StringMapBundle(int errorCode) {
        this(errorCode, new LinkedHashMap());
    }

    public StringMapBundle(int errorCode, Map<String, String> map) {
        super(errorCode, 0, null, map, 12);
    }
}
