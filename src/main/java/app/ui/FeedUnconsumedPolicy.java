/*
 * Allows the unconsumed-feed queue when it holds more than two items, or when it holds one or two
 * items and a cold-cache queue of at least two backs it up.
 */
package app.ui;

public final class FeedUnconsumedPolicy extends CachePolicy3 {
    public FeedUnconsumedPolicy() {
        super(CacheSourceType2.FEED_UNCONSUMED, null);
    }

    @Override
    public boolean canUse() {
        CacheQueue queue = CacheManager3.findQueue(CacheSourceType2.FEED_UNCONSUMED);
        if (queue == null) {
            return false;
        }
        if (queue.getSize() > 2) {
            return true;
        }
        if (queue.getSize() < 1) {
            return false;
        }
        // Reached only for size 1 or 2. For example, size 2 with a cold queue of size 1 is
        // refused.
        CacheQueue coldQueue = CacheManager3.findQueue(CacheSourceType2.COLD_CACHE);
        if (coldQueue == null) {
            return false;
        }
        return coldQueue.getSize() >= 2;
    }
}
