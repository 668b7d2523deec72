/*
 * Marks the shared ActivityTimeStore as syncing when a session-list sync starts and as not syncing
 * when it stops, stamping each change with the current time; idle events change nothing.
 */
package app.ui;

public final class InboxSyncListener implements SessionListCallback {
    @Override // X.SessionListCallback
    public final void onSyncIdle() {
    }

    @Override // X.SessionListCallback
    public final void onSyncStarted(int status, String info, boolean flag) {
        ActivityTimeStore.getInstance().setSyncing(System.currentTimeMillis(), true);
    }

    @Override // X.SessionListCallback
    public final void onSyncStopped() {
        ActivityTimeStore.getInstance().setSyncing(System.currentTimeMillis(), false);
    }
}
