/*
 * Single key for the NTP time in milliseconds at pay start.
 */
package app.ui;

public final class PayStartParams2 implements EventParams26 {
    public final String ntpTimeMs = "ntp_time_ms";
}
