/*
 * Wraps a single KDataSyncTask reference in a final field.
 */
package app.ui;

public final class EditorHandleHolder {
    public final KDataSyncTask handle;

    public EditorHandleHolder(KDataSyncTask handle) {
        this.handle = handle;
    }
}
