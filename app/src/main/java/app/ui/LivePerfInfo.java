/*
 * Holds one snapshot of performance, thermal and battery readings, which LivePerfScoreReporter
 * fills in and sends to the live stream.
 */
package app.ui;

public final class LivePerfInfo {
    /**
     * The integer scores start at -1, but the reporter's score helpers always overwrite them,
     * writing 0 when a group or metric is missing.
     */
    public int perfScore = -1;
    public int drop3Score = -1;
    public int uiFpsScore = -1;
    public int thermalScore = -1;
    public Float normalizedPerfScore;
    public Float gamePerformanceScoreHost;
    public Float drop3;
    public Float uiFps;
    public Float appCpuSpeed;
    public Float appCpuRate;
    public String extraInfo;
    public Float thermalValue;
    public Float batteryValue;
    public Boolean isCharging;

    @Override
    public final String toString() {
        // Prints cpuScore and sysCpuRate as the fixed values -1 and null, and leaves out
        // normalizedPerfScore, appCpuRate and extraInfo.
        return "LivePerfInfo{perfScore=" + this.perfScore + ", drop3Score=" + this.drop3Score + ", uiFpsScore=" + this.uiFpsScore + ", thermalScore=" + this.thermalScore + ", cpuScore=" + (-1) + ", gamePerformanceScoreHost=" + this.gamePerformanceScoreHost + ", drop3=" + this.drop3 + ", uiFps=" + this.uiFps + ", appCpuSpeed=" + this.appCpuSpeed + ", appCpuRate=" + this.appCpuRate + ", sysCpuRate=" + null + ", thermalValue=" + this.thermalValue + ", batteryValue=" + this.batteryValue + ", isCharging=" + this.isCharging + '}';
    }
}
