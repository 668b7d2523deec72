/*
 * Immutable pair of a channel id and the layout architecture type attached to it.
 */
package app.ui;

public final class ChannelRef {
    public final long channelId;
    public final LayoutArchType archType;

    public ChannelRef(long channelId, LayoutArchType archType) {
        this.channelId = channelId;
        this.archType = archType;
    }
}
