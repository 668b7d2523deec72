/*
 * Combines the MemoryStatus2 readings with the PerfComponent lifecycle in one interface.
 */
package app.ui;

public interface EventSink10 extends MemoryStatus2, PerfComponent {
}
