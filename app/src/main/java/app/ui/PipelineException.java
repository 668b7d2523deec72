/*
 * Checked exception carrying only a message, with no extra fields.
 */
package app.ui;

public final class PipelineException extends Exception {
    public PipelineException(String message) {
        super(message);
    }
}
