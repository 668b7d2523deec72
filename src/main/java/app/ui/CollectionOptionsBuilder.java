/*
 * Mutable builder whose defaults are buffer size 38, channel APPLOG, verbose true and enabled
 * false.
 */
package app.ui;

public final class CollectionOptionsBuilder {
    public boolean enabled;
    public int bufferSize = 38;
    public final ChannelType2 channelType;
    public final boolean verbose;

    public CollectionOptionsBuilder() {
        channelType = ChannelType2.APPLOG;
        verbose = true;
    }
}
