/*
 * Abstract base with no members for IdleDownloadState, Downloading and DoneDownloadState.
 */
package app.ui;

public abstract class DownloadState3 {
}
