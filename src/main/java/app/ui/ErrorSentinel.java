/*
 * Shared error instance whose cause is a fresh RuntimeException with no message.
 */
package app.ui;

public final class ErrorSentinel extends PublishException2 {
    public static final ErrorSentinel INSTANCE = new ErrorSentinel();
    public ErrorSentinel() {
        super(new RuntimeException());
    }
}
