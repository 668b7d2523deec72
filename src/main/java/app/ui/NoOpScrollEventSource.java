/*
 * Event source with a channel-backed flow but empty start and stop methods, so nothing here ever
 * sends to the channel and attaching or detaching has no effect.
 */
package app.ui;

import X._0nFh;

public final class NoOpScrollEventSource implements EventSource {

    public final EventFlow2 eventChannel;

    public final EventFlow2 events;

    public NoOpScrollEventSource() {
        EventFlow2 channel = ChannelFactory2.create(0, 8, _0nFh.DROP_OLDEST);
        this.eventChannel = channel;
        this.events = channel;
    }

    @Override
    public EventFlow2 getEvents() {
        return this.events;
    }

    @Override
    public void startListening() {
    }

    @Override
    public void stopListening() {
    }
}
