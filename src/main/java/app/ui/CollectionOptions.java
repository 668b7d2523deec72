/*
 * Immutable snapshot of a CollectionOptionsBuilder: the constructor copies the builder's enabled
 * flag, buffer size, channel type and verbose flag into final fields.
 */
package app.ui;

public final class CollectionOptions {
    public final boolean enabled;
    public final ChannelType2 channelType;
    public final boolean verbose;
    public final int bufferSize;

    public CollectionOptions(CollectionOptionsBuilder builder) {
        this.enabled = builder.enabled;
        this.bufferSize = builder.bufferSize;
        this.channelType = builder.channelType;
        this.verbose = builder.verbose;
    }
}
