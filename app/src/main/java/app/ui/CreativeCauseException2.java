/*
 * Checked throwable that does nothing except pass its cause to Throwable.
 */
package app.ui;

public final class CreativeCauseException2 extends Throwable {
    public CreativeCauseException2(Throwable cause) {
        super(cause);
    }
}
