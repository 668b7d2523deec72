/*
 * Read-only view of a player: id, position, playing state and named parameters.
 */
package app.ui;

public interface PlayerControl {
    Object getParam(String key);

    long getLongParam(String key);

    long getPosition();

    String getPlayerId();

    boolean isPlaying();
}
