/*
 * Contract for a bandwidth probe: start, stop, release, and read its result.
 */
package app.ui;

public interface BandwidthProbe {
    BandwidthResult getBandwidthResult();

    void release();

    void start();

    void stop();

    ProbeHolder HOLDER = ProbeHolder.INSTANCE;
}
