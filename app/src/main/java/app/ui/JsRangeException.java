/*
 * Checked exception whose message constructors prefix the given text with a fixed label.
 */
package app.ui;

public final class JsRangeException extends Exception {
    public JsRangeException() {
    }

    public JsRangeException(String message) {
        // For example, the message "index out of bounds" becomes "JavaScript RangeError: index out
        // of bounds". A null message is appended as the text "null".
        super(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("JavaScript RangeError: ").append(message)));
    }

    public JsRangeException(Throwable cause) {
        super(cause);
    }

    public JsRangeException(String message, Throwable cause) {
        super(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("JavaScript RangeError: ").append(message)), cause);
    }
}
