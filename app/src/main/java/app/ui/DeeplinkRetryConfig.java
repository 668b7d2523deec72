/*
 * Retry timing read by DeeplinkRetryHandler: 300 ms steps and a 6000 ms limit.
 */
package app.ui;

public final class DeeplinkRetryConfig {

    public final int delayMs;

    public final int timeoutMs = 6000;

    public DeeplinkRetryConfig() {
        this.delayMs = 300;
    }
}
