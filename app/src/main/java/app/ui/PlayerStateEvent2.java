/*
 * Mutable int state plus enabled flag; the empty constructor leaves 0 and false.
 */
package app.ui;

public final class PlayerStateEvent2 {
    public boolean enabled;
    public int state;

    public PlayerStateEvent2() {
    }

    public PlayerStateEvent2(int state, boolean enabled) {
        this.enabled = enabled;
        this.state = state;
    }
}
