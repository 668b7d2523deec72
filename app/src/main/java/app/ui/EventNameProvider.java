/*
 * Contract for objects that report an event name; PagePerfMonitor implements it.
 */
package app.ui;

public interface EventNameProvider {
    String getEventName();
}
