/*
 * A mutable holder for one channel state, starting at CHANNEL_STATE_NONE.
 */
package app.ui;

public final class ChannelStateHolder {
    public ChannelState2 state = ChannelState2.CHANNEL_STATE_NONE;

    public ChannelStateHolder() {
    }
}
