/*
 * Declares a single method that supplies an event name as a string.
 */
package app.ui;

public interface EventNameProvider2 {
	String getEventName();
}
