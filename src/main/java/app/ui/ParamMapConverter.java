/*
 * Turns headers into an insertion-ordered key-to-value map. A repeated key keeps its first
 * position but takes its last value.
 */
package app.ui;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ParamMapConverter {
    public static final Map<String, Object> toParamMap(List<Header> headers) {
        HashMap<String, Object> map = new LinkedHashMap<>();
        for (Header header : headers) {
            map.put(header.key, header.value);
        }
        return map;
    }
}
