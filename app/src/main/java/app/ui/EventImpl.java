/*
 * Declares a final subclass of EventBase4 with no members, constructed in EventHolder's static
 * initializer.
 */
package app.ui;

public final class EventImpl extends EventBase4 {
}
