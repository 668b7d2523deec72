/*
 * Cover-specific exception built from a message alone; its parent receives null as the second
 * argument.
 */
package app.ui;

public final class CoverException extends PublishException3 {

    public static final CoverExceptionCompanion Companion = new CoverExceptionCompanion();

    public CoverException(String message) {
        super(message, null);
    }
}
