/*
 * Implements the playback dispatcher by forwarding every event query, as well as reset and flush,
 * to an ExposureDispatcher built from the given bit set and exposure tracker. The constructor also
 * stores the flow playback state as the player, together with the count tracker, exposure tracker
 * and bit set.
 */
package app.ui;

import java.util.List;

public final class PlaybackDelegate implements PlaybackDispatcher {
    public final PlaybackDispatcher dispatcher;
    public final FeedPlayerController2 player;
    public final PlayCountTracker playCount;
    public final ExposureStateTracker exposureTracker;
    public final ExposureBitSet bitSet;

    public PlaybackDelegate(FlowPlaybackState flowPlaybackState, PlayCountTracker playCountTracker, ExposureStateTracker exposureStateTracker, ExposureBitSet exposureBitSet) {
        // The dispatcher receives the same bit set and tracker objects that are kept in the
        // fields, so changes made through either reference are seen by both.
        ExposureDispatcher exposureDispatcher = new ExposureDispatcher(exposureBitSet, exposureStateTracker);
        // The assignment compiles only because FlowPlaybackState is a FeedPlayerController2
        // through its supertypes.
        this.player = flowPlaybackState;
        this.playCount = playCountTracker;
        this.exposureTracker = exposureStateTracker;
        this.bitSet = exposureBitSet;
        this.dispatcher = exposureDispatcher;
    }

    @Override
    public final TrackEventParams getFirstEvent(MeasurementKey key) {
        return this.dispatcher.getFirstEvent(key);
    }

    @Override
    public final TrackEventParams getPreviousEvent(MeasurementKey key) {
        return this.dispatcher.getPreviousEvent(key);
    }

    @Override
    public final TrackEventParams getNextEvent(MeasurementKey key) {
        return this.dispatcher.getNextEvent(key);
    }

    @Override
    public final TrackEventParams getEvent(MeasurementKey key) {
        return this.dispatcher.getEvent(key);
    }

    /**
     * The range and key go straight through, and the list or null comes back from the dispatcher
     * unchanged.
     */
    @Override
    public final List<TrackEventParams> getEvents(ItemRange range, MeasurementKey key) {
        return this.dispatcher.getEvents(range, key);
    }

    @Override
    public final TrackEventParams getLastEvent(MeasurementKey key) {
        return this.dispatcher.getLastEvent(key);
    }

    /**
     * reset and flush act on the dispatcher alone; the count tracker and bit set held here are not
     * called directly.
     */
    @Override
    public final void reset() {
        this.dispatcher.reset();
    }

    @Override
    public final void flush() {
        this.dispatcher.flush();
    }
}
