/*
 * Unchecked exception whose four constructors pass an optional message and cause straight through
 * to RuntimeException.
 */
package app.ui;

public final class PublishException extends RuntimeException {
    public PublishException() {
        super();
    }
    public PublishException(String message) {
        super(message);
    }
    public PublishException(Throwable cause) {
        super(cause);
    }
    public PublishException(String message, Throwable cause) {
        super(message, cause);
    }
}
