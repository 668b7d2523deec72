/*
 * Reports CPU load, rate and usage as doubles and accepts a CpuLogger callback.
 */
package app.ui;

public interface CpuStatus {
    void addCallback(CpuLogger function);

    double getCpuLoad();

    double getCpuRate();

    double getCpuUsage();
}
