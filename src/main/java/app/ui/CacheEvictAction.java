/*
 * Cleanup run when a lyric load stream ends, removing that music id's in-flight entry from
 * LyricInfoManager so a later request starts a fresh load.
 */
package app.ui;

public final class CacheEvictAction implements FinallyAction {
    public final String cacheKey;

    public CacheEvictAction(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    @Override
    public final void run() {
        LyricInfoManager.pendingLoads.remove(this.cacheKey);
    }
}
