/*
 * Checked exception recording the size limit and the actual length of an oversized download.
 */
package app.ui;

public final class DownloadSizeExceededException extends Exception {

    public static final long serialVersionUID = -1098012010869697449L;

    public final int maxSize;

    public final long length;

    public final long getLength() {
        return this.length;
    }

    public final int getMaxSize() {
        return this.maxSize;
    }

    public DownloadSizeExceededException(int i, long j) {
        // The message puts the limit first, e.g. (100, 250) gives "Download file too large: 100
        // 250".
        super("Download file too large: " + i + " " + j);
        this.maxSize = i;
        this.length = j;
    }
}
