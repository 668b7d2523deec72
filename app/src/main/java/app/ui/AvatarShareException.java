/*
 * Checked exception for avatar share failures, built from a message or a cause.
 */
package app.ui;

public final class AvatarShareException extends Exception {

    public AvatarShareException(String message) {
        super(message);
    }

    public AvatarShareException(Throwable cause) {
        super(cause);
    }
}
