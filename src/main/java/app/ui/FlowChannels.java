/*
 * Groups one ChunkDataProcessor with ten EventFlow2 fields, each created per instance by
 * ChannelFactory2.create with a first argument of 0 and a second argument of 0, 5 or 10.
 */
package app.ui;

public final class FlowChannels {
    public final ChunkDataProcessor signals = new ChunkDataProcessor();

    /**
     * The only channel here created with 0 as the second argument and 6 as the last.
     */
    public final EventFlow2 pans = ChannelFactory2.create(0, 0, null, 6);

    public final EventFlow2 pinches = ChannelFactory2.create(0, 5, null, 4);

    public final EventFlow2 rotations = ChannelFactory2.create(0, 5, null, 4);

    public final EventFlow2 clicks = ChannelFactory2.create(0, 10, null, 4);

    public final EventFlow2 swipes = ChannelFactory2.create(0, 10, null, 4);

    public final EventFlow2 scrolls = ChannelFactory2.create(0, 5, null, 4);

    public final EventFlow2 taps = ChannelFactory2.create(0, 10, null, 4);

    public final EventFlow2 holds = ChannelFactory2.create(0, 10, null, 4);

    public final EventFlow2 drags = ChannelFactory2.create(0, 10, null, 4);

    public final EventFlow2 flings = ChannelFactory2.create(0, 10, null, 4);
}
