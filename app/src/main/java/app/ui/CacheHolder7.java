/*
 * Abstract base holding a volatile, publicly replaceable concurrent map keyed by string.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

public abstract class CacheHolder7<T> {
    public volatile ConcurrentHashMap<String, T> cache;
}
