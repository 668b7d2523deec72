/*
 * Key names for the detail code and message of a launch result.
 */
package app.ui;

public final class LaunchBillingFlowResultParams implements EventParams26 {
    public final String resultDetailCode = "result_detail_code";
    public final String resultMessage = "result_message";
}
