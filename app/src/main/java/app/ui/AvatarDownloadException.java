package app.ui;

/**
 * This exception usually occurs when failing to compile the avatar.
 */
public final class AvatarDownloadException extends Exception {

    /**
     * Used with the compile engine's error text or a default message.
     */
    public AvatarDownloadException(String message) {
        super(message);
    }

    public AvatarDownloadException(Throwable cause) {
        super(cause);
    }
}
