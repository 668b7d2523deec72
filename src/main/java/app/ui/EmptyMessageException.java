/*
 * Search exception built from a message alone, with both other constructor arguments null.
 */
package app.ui;

public final class EmptyMessageException extends SearchException {
    public EmptyMessageException(String message) {
        super(message, null, null);
    }
}
