/*
 * Immutable record of one connection change: its state, channel type, channel id and error code.
 * The constructor takes them in the order state, type, channelId, errorCode, which differs from
 * the field order, so callers must pass the arguments in that order.
 */
package app.ui;

public final class ConnectEvent {
    public final ConnectionState5 connectionState;
    public final int errorCode;
    public final int channelId;
    public final ChannelType type;

    public ConnectEvent(ConnectionState5 connectionState, ChannelType type, int channelId, int errorCode) {
        this.connectionState = connectionState;
        this.type = type;
        this.channelId = channelId;
        this.errorCode = errorCode;
    }

    @Override
    public String toString() {
        // Produces text such as ConnectEvent{mType=T, connectionState=S, mChannelId=7,
        // errorCode=0}.
        return StringBuilderUtils.build(StringBuilderUtils.obtain().append("ConnectEvent{mType=")
                .append(this.type)
                .append(", connectionState=")
                .append(this.connectionState)
                .append(", mChannelId=")
                .append(this.channelId)
                .append(", errorCode=")
                .append(this.errorCode)
                .append('}'));
    }
}
