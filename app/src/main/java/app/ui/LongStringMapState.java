/*
 * Holder of a Long-to-String map, seeded with the result of MapUtilsKt.emptyMap().
 */
package app.ui;

import java.util.Map;

public final class LongStringMapState extends WritableValueHolder<Map<Long, ? extends String>> {
    public LongStringMapState() {
        super(MapUtilsKt.emptyMap());
    }
}
