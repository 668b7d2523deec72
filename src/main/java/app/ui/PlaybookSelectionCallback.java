/*
 * Interface for selection checks, change notices, the selected players, and create and destroy
 * hooks.
 */
package app.ui;

import java.util.List;

public interface PlaybookSelectionCallback {
    boolean canSelect(List<UserTag> targets);

    void onSelectionChanged();

    List<PlayerInfoWrapper> getSelectedPlayers();

    void onCreate();

    void onDestroy();
}
