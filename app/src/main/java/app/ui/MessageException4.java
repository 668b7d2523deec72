/*
 * Unchecked exception that also keeps its message in a public field, which getMessage returns; a
 * shared companion instance is held statically.
 */
package app.ui;

public final class MessageException4 extends RuntimeException {
    public static final MessageExceptionCompanion Companion = new MessageExceptionCompanion();
    public final String message;

    @Override
    public String getMessage() {
        return this.message;
    }

    public MessageException4(String message) {
        super(message);
        this.message = message;
    }
}
