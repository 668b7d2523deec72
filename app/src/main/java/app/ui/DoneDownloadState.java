/*
 * Stateless singleton DownloadState3 subtype, compared by identity through Object's equals.
 */
package app.ui;

public final class DoneDownloadState extends DownloadState3 {

    public static final DoneDownloadState INSTANCE = new DoneDownloadState();
}
