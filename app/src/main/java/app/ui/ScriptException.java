/*
 * Checked exception for script failures, with four constructors that pass message and cause
 * straight to Exception.
 */
package app.ui;

public final class ScriptException extends Exception {
    public ScriptException() {
    }

    public ScriptException(String message) {
        super(message);
    }

    public ScriptException(Throwable cause) {
        super(cause);
    }

    public ScriptException(String message, Throwable cause) {
        super(message, cause);
    }
}
