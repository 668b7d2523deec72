/*
 * A FlagState variant built with the flag set to false; INSTANCE is the shared copy.
 */
package app.ui;

public final class IdleState extends FlagState {
    public static final IdleState INSTANCE = new IdleState();

    public IdleState() {
        super(false);
    }
}
