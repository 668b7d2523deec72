/*
 * Base for a chain of cache sources: each names its source type, with next as a mutable fallback.
 */
package app.ui;

public abstract class CachePolicy3 {
    public final CacheSourceType2 type;
    public CachePolicy3 next;

    public abstract boolean canUse();

    public CachePolicy3(CacheSourceType2 type, CachePolicy3 next) {
        this.type = type;
        this.next = next;
    }
}
