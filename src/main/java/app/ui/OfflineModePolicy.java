/*
 * Allows the offline-mode source when its queue exists and is non-empty, after first asking
 * DefaultParamProvider to prepare.
 */
package app.ui;

public final class OfflineModePolicy extends CachePolicy3 {
    public OfflineModePolicy() {
        super(CacheSourceType2.OFFLINE_MODE, null);
    }

    @Override
    public boolean canUse() {
        // Runs before the queue lookup, even when the queue then turns out to be missing.
        DefaultParamProvider.INSTANCE.prepare();
        CacheQueue queue = CacheManager3.findQueue(CacheSourceType2.OFFLINE_MODE);
        if (queue == null) {
            return false;
        }
        return queue.getSize() > 0;
    }
}
