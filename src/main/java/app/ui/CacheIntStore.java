/*
 * Stores integers in a map keyed by two strings joined end to end, and answers lookups with the
 * stored value or -1.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class CacheIntStore implements TTSEventReporter {
    public final Map<String, Integer> cache = new LinkedHashMap();

    @Override
    public final int compareValues(String a, String b) {
        // The key is a followed directly by b, so ("x","y") gives "xy", and so does ("xy","").
        Integer cached = (Integer) cache.get(StringBuilderUtils.buildString(
            StringBuilderUtils.newBuilder().append(a).append(b)));
        return cached != null ? cached.intValue() : -1;
    }

    @Override
    public final void putValue(int value, String a, String b) {
        cache.put(StringBuilderUtils.buildString(
            StringBuilderUtils.newBuilder().append(a).append(b)), Integer.valueOf(value));
    }
}
