/*
 * Supplies the current player control, which the seekbar listeners treat as possibly null.
 */
package app.ui;

public interface PlayerProvider {
    PlayerControl2 getPlayer();
}
