/*
 * Unchecked exception that keeps its text in its own field, which the overridden getMessage
 * returns, because the superclass gets no message.
 */
package app.ui;

public final class MessageException extends RuntimeException {

    public final String message;
    public static final int $stable = 8;

    public MessageException(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
