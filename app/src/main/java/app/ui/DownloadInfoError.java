/*
 * Holds one download-info error constant, a read timeout, and nothing else.
 */
package app.ui;

public enum DownloadInfoError {
    DOWNLOAD_INFO_READ_TIMEOUT;

    DownloadInfoError() {
    }
}
