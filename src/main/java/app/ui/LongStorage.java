/*
 * Keva-backed storage for a single long that treats -1 as missing. A stored -1 therefore reads
 * back with the found flag false.
 */
package app.ui;

import kotlin.Pair;

public final class LongStorage extends KevaStorage<Long> {
    public LongStorage(KevaStorageConfig config) {
        super(config);
    }

    @Override
    public final Pair<Boolean, Long> getData(String key) {
        long value = getKeva().getLong(key, -1L);
        return new Pair<>(Boolean.valueOf(value != -1L), Long.valueOf(value));
    }

    @Override
    public final void setData(Object value, String key) {
        getKeva().storeLong(key, ((Number) value).longValue());
    }
}
