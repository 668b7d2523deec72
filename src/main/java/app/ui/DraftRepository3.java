/*
 * Lazily creates the shared DraftCacheManager with double-checked locking. loadDrafts runs inside
 * the lock before the instance is published, so the first caller also triggers the initial load.
 */
package app.ui;

public final class DraftRepository3 {
    public final DraftCacheManager getDraftManager() {
        DraftCacheManager instanceInstance = DraftCacheManager.instance;
        if (instanceInstance == null) {
            synchronized (this) {
                instanceInstance = DraftCacheManager.instance;
                if (instanceInstance == null) {
                    instanceInstance = new DraftCacheManager();
                    instanceInstance.loadDrafts();
                    DraftCacheManager.instance = instanceInstance;
                }
            }
        }
        return instanceInstance;
    }
}
