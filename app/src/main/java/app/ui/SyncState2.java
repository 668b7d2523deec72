/*
 * Enumerates sync progress as none, started and succeeded; it has no failure constant.
 */
package app.ui;

public enum SyncState2 {
    SYNC_NONE,
    SYNC_START,
    SYNC_SUCCESS;

    SyncState2() {
    }
}
