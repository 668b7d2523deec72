/*
 * Contract for looking up tracked event parameters by measurement key, singly, relative to a key,
 * or over an item range, plus reset and flush.
 */
package app.ui;

import java.util.List;

public interface PlaybackDispatcher {
    void flush();

    TrackEventParams getEvent(MeasurementKey measurementKey);

    List<TrackEventParams> getEvents(ItemRange itemRange, MeasurementKey measurementKey);

    TrackEventParams getFirstEvent(MeasurementKey measurementKey);

    TrackEventParams getLastEvent(MeasurementKey measurementKey);

    TrackEventParams getNextEvent(MeasurementKey measurementKey);

    TrackEventParams getPreviousEvent(MeasurementKey measurementKey);

    void reset();
}
