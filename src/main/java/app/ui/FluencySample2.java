/*
 * Fluency sample whose fps stays 0 until FluencyMonitor assigns it.
 */
package app.ui;

public final class FluencySample2 extends MonitorSample {
    public float fps;
}
