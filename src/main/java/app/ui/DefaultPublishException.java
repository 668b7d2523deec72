/*
 * Provides a shared PublishException2 whose cause is a bare RuntimeException.
 */
package app.ui;

public final class DefaultPublishException extends PublishException2 {
    public static final DefaultPublishException INSTANCE = new DefaultPublishException();
    public static final int $stable = 8;

    public DefaultPublishException() {
        super(new RuntimeException());
    }
}
