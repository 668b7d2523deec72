/*
 * Checked exception for failed Pitaya tasks, carrying a message and an optional cause.
 */
package app.ui;

public final class PitayaException extends Exception {

    public static final PitayaExceptionCompanion Companion = new PitayaExceptionCompanion();

    /**
     * Builds the exception from the message alone, with no cause.
     */
    public PitayaException(String message, String errorType) {
        this(message, (Throwable) null);
    }

    public PitayaException(String message, Throwable cause) {
        super(message, cause);
    }
}
