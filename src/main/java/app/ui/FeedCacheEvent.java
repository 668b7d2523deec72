/*
 * Feed cache event that records a hit count and reports it once. finish forwards to the parent
 * only on its first call, and report puts hitCache into the event.
 */
package app.ui;

public final class FeedCacheEvent extends CacheEvent {
    public int hitCache;
    public boolean reported;

    public final void setHitCache(int i) {
        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("hitCache = ").append(i));
        this.hitCache = i;
    }

    @Override // X.CacheEvent
    public final void finish() {
        if (!this.reported) {
            this.reported = true;
            super.finish();
        }
    }

    @Override // X.CacheEvent
    public final void report() {
        putHitCount(this.hitCache);
    }

    public FeedCacheEvent() {
        super(CacheEventType.FEED_CACHE.getEventName());
    }
}
