/*
 * Checked exception that LabelParser throws when the input cannot yield another valid label; it
 * carries no message.
 */
package app.ui;

public final class LabelParseException extends Exception {
    public LabelParseException(LabelParser labelParser) {
    }
}
