/*
 * Receives each heartbeat tick and reports it in some implementation-defined way.
 */
package app.ui;

public interface HeartbeatReportHandler {
    void report(HeartbeatTick event);
}
