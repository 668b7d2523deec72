/*
 * Mutable result holder whose count starts at zero and whose state starts at success.
 */
package app.ui;

public final class StateResult {
    public int count = 0;
    public CallResult state = CallResult.TTMStateCodeSuccess;
}
