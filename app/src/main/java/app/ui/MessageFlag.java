/*
 * Message flags declared with single-bit values, 1 for an attachment and 2 for a message property.
 */
package app.ui;

public enum MessageFlag {
    FLAG_ATTACHMENT(1L << 0),
    FLAG_MSG_PROPERTY(1L << 1);

    private MessageFlag(long flag) {
    }
}
