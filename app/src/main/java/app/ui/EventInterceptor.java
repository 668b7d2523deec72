/*
 * Contract for rewriting a tracked event: accepts decides whether it applies, and intercept
 * returns the replacement event.
 */
package app.ui;

public interface EventInterceptor {

    boolean accepts(EventData eventData);

    EventData intercept(EventData eventData);
}
