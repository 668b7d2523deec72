/*
 * Holds one CPU time reading that CpuUsageMarker compares against the previous one.
 */
package app.ui;

public final class CpuSnapshot {
    public double processTime;
    public double totalTime;
}
