/*
 * Constant strings used as parameter keys or values when the create-order failure event is
 * reported.
 */
package app.ui;

public final class CreateOrderFailParams implements EventParams26 {
    public final String resultDetailCode = "result_detail_code";
    public final String sdkName = "iap_new_sdk";
    public final String resultMessage = "result_message";
    public final String resultCode = "result_code";
    public final String timeConsuming = "time_consuming";
}
