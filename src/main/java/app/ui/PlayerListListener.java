/*
 * Receives player-list additions with their list, and removals with only the listener.
 */
package app.ui;

import java.util.List;

public interface PlayerListListener {
  void onPlayerListAdded(List list, ImMessageListener imMessageListener);

  void onPlayerListRemoved(ImMessageListener imMessageListener);
}
