/*
 * Returns the shared PlayerStateHolder4, creating and storing one when the static field is still
 * null.
 */
package app.ui;

public final class PlayerStateProvider {
    public static PlayerStateHolder4 getState() {
        PlayerStateHolder4 obj = PlayerStateHolder4.instance;
        if (obj == null) {
            obj = new PlayerStateHolder4();
            PlayerStateHolder4.instance = obj;
        }
        return obj;
    }
}
