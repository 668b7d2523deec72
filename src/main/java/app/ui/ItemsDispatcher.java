/*
 * Holds at most one PlaybackStateMachine and forwards item lists to it as a ListsEvent, pairing
 * the new list with EmptyList2.INSTANCE.
 */
package app.ui;

import java.util.List;

public abstract class ItemsDispatcher implements ItemsListener {


    public PlaybackStateMachine listener;

    @Override
    public final void setListener(PlaybackStateMachine listener) {
        this.listener = listener;
    }

    @Override
    public final void clearListener() {
        this.listener = null;
    }


    public final void dispatchItems(List<? extends PlayableItem> items) {
        final ListsEvent event =
                new ListsEvent(EmptyList2.INSTANCE, items);

        // The field is read once into a local, so the null check and the call use the same
        // listener; with no listener the items are dropped.
        PlaybackStateMachine lst = this.listener;

        if (lst != null) {
            lst.dispatch(event);
        }
    }
}
