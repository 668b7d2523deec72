/*
 * Gives access to a player's SimPlayer and its renderer, typed as AsyncRequester.
 */
package app.ui;

public interface PlayerComponents {
    SimPlayer getPlayer();

    AsyncRequester getRenderer();
}
