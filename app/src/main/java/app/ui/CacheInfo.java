/*
 * Keeps a thread-safe map from string keys to arbitrary values and prints it for logging. putData
 * skips null values, which ConcurrentHashMap would reject with a NullPointerException.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

public class CacheInfo {
    public final ConcurrentHashMap<String, Object> dataMap = new ConcurrentHashMap<>();

    public final void putData(Object value, String key) {
        if (value != null) {
            this.dataMap.put(key, value);
        }
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("CacheInfo:");
        newBuilder.append(getClass().getSimpleName());
        newBuilder.append(" , dataMap:");
        newBuilder.append(this.dataMap);
        return StringBuilderUtils.build(newBuilder);
    }
}
