/*
 * A FlagState variant built with the flag set to false; INSTANCE is the shared copy.
 */
package app.ui;

public final class HiddenState extends FlagState {
    public static final HiddenState INSTANCE = new HiddenState();

    public HiddenState() {
        super(false);
    }
}
