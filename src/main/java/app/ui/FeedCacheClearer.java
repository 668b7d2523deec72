/*
 * Empties all four collections of the record manager passed in: records, keys, ids and extras. The
 * collections are cleared in place, so any other holder of the same manager sees them empty too.
 */
package app.ui;

public final class FeedCacheClearer implements CacheClearer {
    public final LiveEcRecordManager recordManager;

    public FeedCacheClearer(LiveEcRecordManager recordManager) {
        this.recordManager = recordManager;
    }

    @Override
    public final void clear() {
        LiveEcRecordManager ecRecordManager = this.recordManager;
        ecRecordManager.records.clear();
        ecRecordManager.recordKeys.clear();
        ecRecordManager.recordIds.clear();
        ecRecordManager.recordExtras.clear();
    }
}
