/*
 * Immutable named timing record; TabFpsReportTask reports each duration under its name.
 */
package app.ui;

public final class TabMetric {
    public final String name;
    public final long startTime;
    public final long duration;

    public TabMetric(String name, long startTime, long duration) {
        this.name = name;
        this.startTime = startTime;
        this.duration = duration;
    }
}
