/*
 * Contract for comparing two string values and reporting an event by code, name and data.
 */
package app.ui;

public interface TTSEventReporter {
   int compareValues(String currentValue, String targetValue);

   void reportEvent(int eventCode, String eventName, String eventData);
}
