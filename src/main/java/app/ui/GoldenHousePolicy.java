/*
 * Allows the golden-house source whenever its queue exists and holds at least one item; a missing
 * queue counts as unusable.
 */
package app.ui;

public final class GoldenHousePolicy extends CachePolicy3 {
    public GoldenHousePolicy() {
        super(CacheSourceType2.GOLDEN_HOUSE, null);
    }

    @Override
    public boolean canUse() {
        CacheQueue queue = CacheManager3.findQueue(CacheSourceType2.GOLDEN_HOUSE);
        if (queue == null) {
            return false;
        }
        return queue.getSize() > 0;
    }
}
