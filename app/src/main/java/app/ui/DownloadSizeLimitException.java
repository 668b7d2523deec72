/*
 * IOException subtype carrying the size limit and actual length, so it passes through I/O error
 * handling.
 */
package app.ui;

import java.io.IOException;

public final class DownloadSizeLimitException extends IOException {

    public static final long serialVersionUID = -1098012010869697449L;

    public final int maxSize;

    public final long length;

    public final long getLength() {
        return this.length;
    }

    public final int getMaxSize() {
        return this.maxSize;
    }

    public DownloadSizeLimitException(int i, long j) {
        // The length comes first here, e.g. (100, 250) gives "Download file too large: 250 exceed
        // maxsize: 100".
        super("Download file too large: " + j + " exceed maxsize: " + i);
        this.maxSize = i;
        this.length = j;
    }
}
