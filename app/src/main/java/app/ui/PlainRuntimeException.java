/*
 * Unchecked exception with a fixed serialVersionUID, built with or without a message.
 */
package app.ui;

public final class PlainRuntimeException extends RuntimeException {
    public static final long serialVersionUID = -7288819855864183578L;

    public PlainRuntimeException() {
    }

    public PlainRuntimeException(String message) {
        super(message);
    }
}
