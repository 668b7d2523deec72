/*
 * Callback pair that listeners use to hear when a sync starts and ends.
 */
package app.ui;

public interface SyncStateListener
{
    void onSyncStart();

    void onSyncEnd();
}
