/*
 * Gives access to the player and room info objects and a way to refresh them.
 */
package app.ui;

public interface ActivityBridge {
    LiveDrawer getPlayer();

    ClearScreenHost getRoomInfo();

    void refresh();
}
