/*
 * Holder of a Long-keyed map of WordFilterModel, seeded with MapUtilsKt.emptyMap().
 */
package app.ui;

import java.util.Map;

public final class LongWordMapState extends WritableValueHolder<Map<Long, ? extends WordFilterModel>> {
    public LongWordMapState() {
        super(MapUtilsKt.emptyMap());
    }
}
