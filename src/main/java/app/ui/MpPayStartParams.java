/*
 * Single key for the NTP time in milliseconds at MpPay start.
 */
package app.ui;

public final class MpPayStartParams implements EventParams26 {
    public final String ntpTimeMs = "ntp_time_ms";
}
