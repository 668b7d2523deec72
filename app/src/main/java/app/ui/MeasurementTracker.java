/*
 * A contract for checking whether a name is tracked for a key, reading the tracked value, and
 * sending events with parameter maps.
 */
package app.ui;

import java.util.Map;

public interface MeasurementTracker {
   boolean isTracked(String name, MeasurementKey key);

   String getTrackValue(String name, MeasurementKey key);

   void sendEvent(MeasurementKey key, String event, Map params);

   void sendEventWithParams(MeasurementKey key, String event, Map params);
}
