/*
 * Contract for retry, syncing, enabled and running queries, plus marking a string key done.
 */
package app.ui;

public interface SyncStateStore {
    void canRetryUpdate(int param1);

    boolean canRetry(int param1);

    boolean isSyncing(String param1);

    boolean isEnabled();

    boolean isRunning();


    void markDone(String param1);
}
