/*
 * Plain mutable holder of timing values and outcome flags for a recharge; orderId starts as an
 * empty string, not null.
 */
package app.ui;

public final class RechargeMetrics {
    public long endTime;

    public long startTime;

    public long latency;

    public long duration;

    public String orderId = "";

    public boolean paid;

    public boolean isFinished;

    public boolean isVerified;
}
