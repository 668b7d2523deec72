/*
 * Parameter set for a failed consume, naming four keys: time_consuming, result_code,
 * result_detail_code and result_message.
 */
package app.ui;

public final class ConsumeFailParams implements EventParams26 {
    public final String timeConsumingKey = "time_consuming";
    public final String resultCodeKey = "result_code";
    public final String resultDetailCodeKey = "result_detail_code";
    public final String resultMessageKey = "result_message";

    public ConsumeFailParams() {
    }
}
