/*
 * Tracing event with the fixed name stub and no other data.
 */
package app.ui;

public final class EmptyStubEvent extends PerfTracingEvent {
    public EmptyStubEvent() {
        super("stub", null, null, 14);
    }
}
