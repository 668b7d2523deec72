/*
 * Checked exception signalling that syncing the user failed, with a fixed message.
 */
package app.ui;

public final class SyncUserFailedException extends Exception {
    public SyncUserFailedException() {
        super("Sync User Failed");
    }
}
