/*
 * True when the attachment's index is zero or greater, and false for any negative index.
 */
package app.ui;

public final class IndexValidator {
    public static final boolean isValidIndex(Attachment attachment) {
        return !(attachment.getIndex() < 0);
    }
}
