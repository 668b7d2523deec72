/*
 * Declares the callbacks for probe progress, a final bandwidth result and failure.
 */
package app.ui;

public interface ProbeListener {
    void onSpeedTestReport(ProbeResult progress);

    void onProbeResult(BwProbeResult result);

    void onFail();
}
