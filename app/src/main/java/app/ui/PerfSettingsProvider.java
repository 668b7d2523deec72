/*
 * Combines the CpuStatus queries with the PerfComponent lifecycle in one interface.
 */
package app.ui;

public interface PerfSettingsProvider extends CpuStatus, PerfComponent {
}
