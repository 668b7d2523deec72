/*
 * Checked exception for script type errors, in four forms: none, message, cause, or both. When a
 * message is given, a fixed prefix is put in front of it so that it reads as a JavaScript
 * TypeError.
 */
package app.ui;

/**
 * Exception for a JavaScript type error.
 */
public final class JsTypeException extends Exception {
    public JsTypeException() {
    }

    public JsTypeException(String message) {
        // Example: the message "x is undefined" becomes "JavaScript TypeError: x is undefined".
        super(StringBuilderUtils.build(StringBuilderUtils.obtain().append("JavaScript TypeError: ").append(message)));
    }

    public JsTypeException(Throwable cause) {
        super(cause);
    }

    public JsTypeException(String message, Throwable cause) {
        super(StringBuilderUtils.build(StringBuilderUtils.obtain().append("JavaScript TypeError: ").append(message)), cause);
    }
}
