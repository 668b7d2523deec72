/*
 * Keeps long timestamps per string key in a ConcurrentHashMap that several threads can read and
 * update. Removal logs the key before dropping its entry.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

public final class InterceptorTimestampStore {
    public final ConcurrentHashMap<String, Long> timestamps = new ConcurrentHashMap<>();

    public final void remove1(String key) {
        // The key is logged even when it has no entry; a null key would make
        // ConcurrentHashMap.remove throw NullPointerException after this log.
        CoreLog.i(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Interceptor: remove: ").append(key)));
        this.timestamps.remove(key);
    }
}
