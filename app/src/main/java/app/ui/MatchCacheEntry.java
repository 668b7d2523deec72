/*
 * Immutable pair of a timestamp and a string value, both set once.
 */
package app.ui;

public final class MatchCacheEntry {
    public final long timestamp;
    public final String value;

    public MatchCacheEntry(long timestamp, String value) {
        this.timestamp = timestamp;
        this.value = value;
    }
}
