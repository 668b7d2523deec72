/*
 * Stateless singleton DownloadState3 subtype, compared by identity through Object's equals.
 */
package app.ui;

public final class IdleDownloadState extends DownloadState3 {

    public static final IdleDownloadState INSTANCE = new IdleDownloadState();
}
