/*
 * Key names for the result code, detail code, message and duration of a launch result.
 */
package app.ui;

public final class LaunchResultParams implements EventParams26 {
    public final String resultDetailCode = "result_detail_code";
    public final String resultCode = "result_code";
    public final String resultMessage = "result_message";
    public final String timeConsuming = "time_consuming";
}
