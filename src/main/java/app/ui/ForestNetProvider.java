/*
 * One-shot input source over an HTTP cache entry. The first openStream call marks the source
 * consumed and returns the entry's stream; later calls return null and isAvailable reports false.
 * getLength returns the entry's statusCode field.
 */
package app.ui;

import java.io.InputStream;

public final class ForestNetProvider extends ForestInputSource {
    public final CacheMeta2 cache;
    /**
     * volatile makes a consumed flag set on one thread visible to reads on other threads.
     */
    public volatile boolean consumed;

    @Override
    public final InputStream openStream() {
        if (this.consumed) {
            return null;
        }
        this.consumed = true;
        return this.cache.openStream();
    }

    @Override
    public final boolean isAvailable() {
        return !this.consumed;
    }

    @Override
    public final Integer getLength() {
        return this.cache.statusCode;
    }

    public ForestNetProvider(CacheMeta2 cache) {
        this.cache = cache;
    }

    @Override
    public final String toString() {
        return "ForestNetProvider";
    }
}
