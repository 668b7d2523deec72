/*
 * Combines MessageRateMonitor with the PerfComponent lifecycle in one interface.
 */
package app.ui;

public interface MessageCenter2 extends MessageRateMonitor, PerfComponent {
}
