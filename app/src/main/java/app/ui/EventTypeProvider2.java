/*
 * Supplies an event-type string, chosen by a detail-or-profile flag.
 */
package app.ui;

public interface EventTypeProvider2 {

    String getEventType(boolean isDetailOrProfile);
}
