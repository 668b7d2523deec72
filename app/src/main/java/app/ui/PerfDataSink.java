/*
 * Contract for an encoded-bytes holder exposed through getPayload, plus start and stop hooks.
 */
package app.ui;

public interface PerfDataSink {
    EncodedPayload getPayload();

    void start();

    void stop();
}
