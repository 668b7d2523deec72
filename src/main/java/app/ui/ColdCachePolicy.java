/*
 * Allows the cold cache only when its queue exists, some items were already consumed, and at least
 * two remain unconsumed.
 */
package app.ui;

public final class ColdCachePolicy extends CachePolicy3 {
    public ColdCachePolicy() {
        super(CacheSourceType2.COLD_CACHE, null);
    }

    @Override
    public boolean canUse() {
        CacheQueue queue = CacheManager3.findQueue(CacheSourceType2.COLD_CACHE);
        if (queue == null) {
            return false;
        }
        // Needs at least two items left besides the consumed ones.
        if (queue.getSize() - queue.getConsumedCount() < 2) {
            return false;
        }
        // Example: size 5 with 3 consumed leaves 2 and passes; size 5 with 0 consumed still fails
        // here.
        return queue.getConsumedCount() > 0;
    }
}
