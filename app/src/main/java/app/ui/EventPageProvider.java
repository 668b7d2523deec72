/*
 * Interface supplying the event page name that an implementer reports.
 */
package app.ui;

public interface EventPageProvider {
    String getEventPage();
}
