/*
 * Joins EventSender, PerfReporter2 and JsonEventSender into one interface and adds no members.
 */
package app.ui;

public interface JsonEventSenderHost extends EventSender, PerfReporter2, JsonEventSender {
}
