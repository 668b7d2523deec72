/*
 * Search exception built from a message alone, with both other constructor arguments null.
 */
package app.ui;

public final class MessageException3 extends SearchException {
    public MessageException3(String message) {
        super(message, null, null);
    }
}
