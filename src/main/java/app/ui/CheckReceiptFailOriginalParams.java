/*
 * Parameter set with one constant key name, result_message.
 */
package app.ui;

public final class CheckReceiptFailOriginalParams implements EventParams26 {
    public final String resultMessageKey = "result_message";

    public CheckReceiptFailOriginalParams() {
    }
}
