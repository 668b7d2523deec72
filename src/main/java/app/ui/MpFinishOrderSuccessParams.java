/*
 * Parameter set naming the ntp_time_ms and time_consuming keys for the mp success event.
 */
package app.ui;

public final class MpFinishOrderSuccessParams implements EventParams26 {
    public final String ntpTimeMsKey = "ntp_time_ms";
    public final String timeConsumingKey = "time_consuming";

    public MpFinishOrderSuccessParams() {
    }
}
