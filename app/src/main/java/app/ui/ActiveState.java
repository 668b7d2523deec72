/*
 * A FlagState variant built with the flag set to true; INSTANCE is the shared copy.
 */
package app.ui;

public final class ActiveState extends FlagState {
    public static final ActiveState INSTANCE = new ActiveState();

    public ActiveState() {
        super(true);
    }
}
