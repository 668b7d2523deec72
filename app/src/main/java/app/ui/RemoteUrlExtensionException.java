/*
 * Exception with a fixed message, thrown when the download URL or its extension cannot be derived.
 */
package app.ui;

public final class RemoteUrlExtensionException extends DescriptiveException {
    public static final int $stable = 8;

    public RemoteUrlExtensionException() {
        super("Remote url extension not get");
    }
}
