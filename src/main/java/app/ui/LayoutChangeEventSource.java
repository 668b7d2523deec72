/*
 * Exposes layout changes of a RecyclerView as an event flow: one listener, created with a
 * reference to this source, is attached on startListening and removed on stopListening, and the
 * listening flag turns repeated calls of either into no-ops.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import X._0nFh;

public final class LayoutChangeEventSource implements EventSource {

    public final RecyclerView recyclerView;
    public final LayoutChangeHandler6 layoutListener;
    public final EventFlow2 eventChannel;
    public final EventFlow2 events;
    public boolean listening;

    public LayoutChangeEventSource(PowerList powerList) {
        this.recyclerView = powerList;
        EventFlow2 channel = ChannelFactory2.create(0, 8, _0nFh.DROP_OLDEST);
        this.eventChannel = channel;
        // Both fields hold the same channel object.
        this.events = channel;
        this.layoutListener = new LayoutChangeHandler6(this, 1);
    }

    @Override
    public EventFlow2 getEvents() {
        return events;
    }

    @Override
    public void startListening() {
        if (listening) return;
        listening = true;
        recyclerView.addOnLayoutChangeListener(layoutListener);
    }

    @Override
    public void stopListening() {
        if (!listening) return;
        listening = false;
        recyclerView.removeOnLayoutChangeListener(layoutListener);
    }
}
