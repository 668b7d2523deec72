/*
 * A FlagState variant built with the flag set to false; INSTANCE is the shared copy.
 */
package app.ui;

public final class ErrorState extends FlagState {
    public static final ErrorState INSTANCE = new ErrorState();

    public ErrorState() {
        super(false);
    }
}
