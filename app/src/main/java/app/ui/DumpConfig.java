/*
 * Holds the settings for one dump run: a debug switch that turns on logging, and the dump timeout
 * in seconds.
 */
package app.ui;

public final class DumpConfig {
    public final boolean debug;
    /**
     * dump超时时间
     */
    public int timeoutSeconds = 60;

    /**
     * @param timeoutSeconds dump 超时时间
     */
    public DumpConfig(boolean debug, int timeoutSeconds) {
        this.debug = debug;
        this.timeoutSeconds = timeoutSeconds;
    }
}
