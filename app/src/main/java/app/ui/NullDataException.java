/*
 * Checked Throwable whose message is always the fixed text "null data", with no cause.
 */
package app.ui;

public final class NullDataException extends Throwable {
    public NullDataException() {
        super("null data");
    }
}
