/*
 * Grades how complete a profile's scheduler data was: full, CPU time only, or none.
 */
package app.ui;

public enum SchedMetricsQuality {
    FULL,
    CPU_TIME_ONLY,
    NONE;

    private SchedMetricsQuality() {
    }
}
