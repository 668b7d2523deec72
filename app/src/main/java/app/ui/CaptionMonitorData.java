/*
 * Mutable record of one caption run's timings, per-second rates, audio size, upload and job
 * identifiers and failure details, all public fields written by callers. The toString method
 * renders every field on one line.
 */
package app.ui;

public final class CaptionMonitorData {
    public int failedCode;
    public long queryDuration;
    public double recognizeDurationPerSecond;
    public long submitDuration;
    public double submitDurationPerSecond;
    public double queryDurationPerSecond;
    public double uploadDurationPerSecond;
    public long uploadDuration;
    public long perceivedGetConfigDuration;
    public double extractDurationPerSecond;
    public long extractDuration;
    public long recognizeDuration;
    public long perceivedExtractDuration;
    public long configDuration;
    public long duration;
    /**
     * The String fields start as empty strings rather than null, so toString prints '' until a
     * caller assigns something else.
     */
    public String failedMsg = "";
    /**
     * Volatile, so a write from one thread is seen by reads on other threads without extra
     * locking; the other fields have no such guarantee.
     */
    public volatile int failedStep;
    public long audioFileSize;
    public String tosKey = "";
    public String audioUploadDomain = "";
    public String jobId = "";

    @Override
    public final String toString() {
        // configDuration is printed under the label getConfigDuration, and the String fields are
        // wrapped in single quotes, so an empty value shows as ''.
        return "CaptionMonitorData(duration=" + this.duration + ", getConfigDuration=" + this.configDuration + ", extractDuration=" + this.extractDuration + ", uploadDuration=" + this.uploadDuration + ", submitDuration=" + this.submitDuration + ", queryDuration=" + this.queryDuration + ", extractDurationPerSecond=" + this.extractDurationPerSecond + ", uploadDurationPerSecond=" + this.uploadDurationPerSecond + ", submitDurationPerSecond=" + this.submitDurationPerSecond + ", queryDurationPerSecond=" + this.queryDurationPerSecond + ", recognizeDurationPerSecond=" + this.recognizeDurationPerSecond + ", perceivedGetConfigDuration=" + this.perceivedGetConfigDuration + ", perceivedExtractDuration=" + this.perceivedExtractDuration + ", tosKey='" + this.tosKey + "', jobId='" + this.jobId + "', failedStep=" + this.failedStep + ", failedCode=" + this.failedCode + ", failedMsg='" + this.failedMsg + "', audioFileSize=" + this.audioFileSize + ", audioUploadDomain='" + this.audioUploadDomain + "')";
    }
}
