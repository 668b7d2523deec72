/*
 * Exception with a fixed message, used when the download URL is null.
 */
package app.ui;

public final class RemoteUrlEmptyException extends DescriptiveException {
    public static final int $stable = 8;

    public RemoteUrlEmptyException() {
        super("Remote url is empty");
    }
}
