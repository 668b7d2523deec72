/*
 * Exception for a failed file download; it keeps the underlying cause in field e, while super
 * receives only the fixed message.
 */
package app.ui;

public final class DownloadFileException extends DescriptiveException {
    public static final int $stable = 8;
    public final Exception e;

    public DownloadFileException(Exception e) {
        super("Download file failed");
        this.e = e;
    }

    public final Exception getE() {
        return this.e;
    }
}
