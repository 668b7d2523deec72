/*
 * Key names for the duration, result code, detail code and message of a payment result.
 */
package app.ui;

public final class PayResultParams implements EventParams26 {
    public final String timeConsuming = "time_consuming";
    public final String resultCode = "result_code";
    public final String resultDetailCode = "result_detail_code";
    public final String resultMessage = "result_message";
}
