/*
 * Read-only reference to TopAreaState.playerSpeed; get on the shared INSTANCE casts its target and
 * returns that float field boxed.
 */
package app.ui;

public final class PlayerSpeedProperty extends PropertyGetterRef {
    public static final PlayerSpeedProperty INSTANCE = new PlayerSpeedProperty();

    @Override
    public final Object get(Object target) {
        return ((TopAreaState) target).playerSpeed;
    }

    public PlayerSpeedProperty() {
        super(TopAreaState.class, "playerSpeed", "getPlayerSpeed()F", 0);
    }
}
