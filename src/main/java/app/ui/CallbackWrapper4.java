/*
 * Adapts an optional NotifyCallback to ChannelChecker2: every channel check returns false when
 * callback is null and otherwise forwards to it, while getConflictReason returns the event page
 * from eventPageProvider.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class CallbackWrapper4 implements ChannelChecker2 {
    public final NotifyCallback callback;
    public final EventPageProvider eventPageProvider;

    public CallbackWrapper4(NotifyCallback callback, EventPageProvider eventPageProvider) {
        this.callback = callback;
        this.eventPageProvider = eventPageProvider;
    }

    @Override
    public boolean canShow(DataChannel dataChannel) {
        return callback != null && callback.canShow(dataChannel);
    }

    @Override
    public boolean isBlocked(DataChannel dataChannel) {
        return callback != null && callback.isBlocked(dataChannel);
    }

    @Override
    public boolean isAvoided(DataChannel dataChannel) {
        return callback != null && callback.isAvoided(dataChannel);
    }

    /**
     * NotifyCallback.isRouting takes no channel, so the argument is dropped.
     */
    @Override
    public boolean isRouting(DataChannel dataChannel) {
        return callback != null && callback.isRouting();
    }

    /**
     * canConsume is answered by the callback's isActiveState, ignoring the channel.
     */
    @Override
    public boolean canConsume(DataChannel dataChannel) {
        return callback != null && callback.isActiveState();
    }

    /**
     * Ignores the channel; eventPageProvider must be non-null here.
     */
    @Override
    public String getConflictReason(DataChannel dataChannel) {
        return eventPageProvider.getEventPage();
    }
}
