/*
 * Checked throwable that does nothing except pass its cause to Throwable.
 */
package app.ui;

public final class CreativeCauseException extends Throwable {
    public CreativeCauseException(Throwable cause) {
        super(cause);
    }
}
