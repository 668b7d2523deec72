/*
 * Lists channel states: none, plus pending and success for both join and leave.
 */
package app.ui;

public enum ChannelState2 {
    CHANNEL_STATE_NONE,
    CHANNEL_STATE_JOIN_CHANNEL,
    CHANNEL_STATE_JOIN_CHANNEL_SUCCESS,
    CHANNEL_STATE_LEAVE_CHANNEL,
    CHANNEL_STATE_LEAVE_CHANNEL_SUCCESS
}
