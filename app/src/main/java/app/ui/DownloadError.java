/*
 * Enumerates download failure causes, with DOWNLOAD_ERROR_NONE as the no-error value at ordinal
 * zero.
 */
package app.ui;

public enum DownloadError {
    DOWNLOAD_ERROR_NONE,
    DOWNLOAD_ERROR_NETWORK_CONNECT_FAILED,
    DOWNLOAD_ERROR_SERVER_ERROR,
    DOWNLOAD_ERROR_NO_SPACE,
    DOWNLOAD_ERROR_START_DOWNLOAD_FAILED,
    DOWNLOAD_ERROR_NON_RETRYABLE;

    DownloadError() {
    }
}
