/*
 * Concrete PlayerListenerRef with no additions, passing the player straight to the superclass.
 */
package app.ui;

public final class PlayerListenerRefImpl extends PlayerListenerRef {

    public PlayerListenerRefImpl(BasePlayer4 player) {
        super(player);
    }
}
