/*
 * A FlagState variant built with the flag set to false; INSTANCE is the shared copy.
 */
package app.ui;

public final class DisabledState extends FlagState {
    public static final DisabledState INSTANCE = new DisabledState();

    public DisabledState() {
        super(false);
    }
}
