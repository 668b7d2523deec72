/*
 * Checked exception whose getMessage returns the stored msg field rather than any superclass
 * message.
 */
package app.ui;

public final class ForestException extends Exception {

    public final String msg;

    @Override
    public String getMessage() {
        return this.msg;
    }

    public ForestException(String message) {
        this.msg = message;
    }
}
