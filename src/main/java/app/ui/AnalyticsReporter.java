/*
 * Declares reporting calls for a code, an event with text, and a tag, plus access to an event
 * tracker.
 */
package app.ui;

public interface AnalyticsReporter {
  AnalyticsReporterHolder DEFAULT = AnalyticsReporterHolder.INSTANCE;

  void reportCode(int value);
  void reportEvent(int value1, String value2);
  void reportTag(String value);

  EventTracker13 getTracker();

}
