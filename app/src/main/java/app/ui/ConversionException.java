/*
 * Checked exception for failed conversions; the no-argument form passes a null message and a null
 * cause.
 */
package app.ui;

public final class ConversionException extends Exception {
    public ConversionException() {
        this(null, null);
    }

    public ConversionException(String message, Throwable cause) {
        super(message, cause);
    }
}
