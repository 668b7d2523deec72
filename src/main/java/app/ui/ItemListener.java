/*
 * A callback interface that PlaybackStateMachine calls to add, hide, show or refresh playable
 * items, or to resume.
 */
package app.ui;

import java.util.List;

public interface ItemListener {

    void addItems(List<? extends PlayableItem> items);

    void hideItems(List<? extends PlayableItem> items);

    void showItems(List<? extends PlayableItem> items);

    void refreshItems(List<? extends PlayableItem> items);

    void resume();
}
