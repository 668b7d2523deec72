/*
 * Immutable draft identity made of a file name, a numeric uid and a key; draft storages append
 * fileName to their root directory.
 */
package app.ui;

public final class DraftFile {

    public final String fileName;

    public final long draftUid;

    public final String draftKey;

    public DraftFile(String fileName, long draftUid, String draftKey) {
        this.fileName = fileName;
        this.draftUid = draftUid;
        this.draftKey = draftKey;
    }
}
