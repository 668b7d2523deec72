/*
 * Batch-task callback whose clearCaches empties both caches exposed by its CacheOwner, first cache
 * A and then cache B; the start and end hooks do nothing.
 */
package app.ui;

public final class CacheClearCallback implements ChatListBatchTask {
    public final CacheOwner owner;

    public CacheClearCallback(CacheOwner owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void clearCaches() {
        this.owner.getCacheA().clear();
        this.owner.getCacheB().clear();
    }

    @Override
    public final void onEnd() {
    }

    @Override
    public final void onStart() {
    }
}
