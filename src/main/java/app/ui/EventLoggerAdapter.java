/*
 * Each call reads AppLogHost.eventSink at that moment and writes one record to it; logOtherEvent
 * writes nothing.
 */
package app.ui;

// Forwards events to the host's AppLogEventSink.
public final class EventLoggerAdapter implements EventLogger {

   @Override
   public void logEvent(String tag, String payload) {
      AppLogHost.eventSink.log("event_v3", tag, null, 0L, 0L, payload);
   }

   @Override
   public void logOtherEvent(String tag, String payload) {
   }

   @Override
   public void logFullEvent(long duration, long category, String tag, String key, String value, String extra) {
      // Arguments are reordered: tag becomes the type, key the value, value the message, and
      // duration and category the two longs.
      AppLogHost.eventSink.log(tag, key, value, duration, category, extra);
   }
}
